package com.draratro.playmemories.mobile.ptpipremotecontrol.controller;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key listener of the progress dialogs: the camera keys (shutter and focus) are consumed while one
 * shows, so they start nothing behind it; other keys keep their default handling.
 */
public final class HardwareKeyController$4 implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        return HardwareKeyController.isCameraButton(keyCode);
    }
}
