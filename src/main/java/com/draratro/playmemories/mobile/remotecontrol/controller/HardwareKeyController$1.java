package com.draratro.playmemories.mobile.remotecontrol.controller;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key listener of the processing dialogs: the focus and camera keys are swallowed while one shows.
 */
public final class HardwareKeyController$1 implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        return HardwareKeyController.isCameraButton(keyCode);
    }
}
