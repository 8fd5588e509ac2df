/*
 * Dialog key listener that consumes the focus and camera hardware keys, so the dialog does not
 * handle them further.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class CameraButtonKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(final DialogInterface dialogInterface, final int keycode, final KeyEvent keyEvent) {
        return HardwareKeyController.isCameraButton(keycode);
    }
}
