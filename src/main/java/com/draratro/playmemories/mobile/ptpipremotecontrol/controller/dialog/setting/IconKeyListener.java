/*
 * Key listener that dismisses the dialog when HardwareKeyController.isCameraButton accepts the key
 * code.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.HardwareKeyController;

public final class IconKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        if (HardwareKeyController.isCameraButton(keyCode)) {
            dialog.dismiss();
        }
        // Returns false even after dismissing, so the key event is not reported as consumed.
        return false;
    }
}
