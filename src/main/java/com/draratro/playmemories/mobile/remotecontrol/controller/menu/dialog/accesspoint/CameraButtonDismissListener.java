/*
 * Key listener that dismisses its dialog whenever the key code is the camera button.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.accesspoint;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.draratro.playmemories.mobile.remotecontrol.controller.HardwareKeyController;

public final class CameraButtonDismissListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (HardwareKeyController.isCameraButton(i)) {
            dialogInterface.dismiss();
        }
        // Returns false, so the event is never consumed and still reaches the dialog's normal key
        // handling.
        return false;
    }
}
