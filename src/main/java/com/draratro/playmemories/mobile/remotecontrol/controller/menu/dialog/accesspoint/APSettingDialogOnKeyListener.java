/*
 * Dismisses the dialog it is attached to when a key that HardwareKeyController reports as a camera
 * button arrives. It returns false, so the key is not consumed.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.accesspoint;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.draratro.playmemories.mobile.remotecontrol.controller.HardwareKeyController;

public final class APSettingDialogOnKeyListener implements DialogInterface.OnKeyListener
{
    public final boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent keyEvent) {
        if (HardwareKeyController.isCameraButton(keyCode)) {
            dialogInterface.dismiss();
        }
        return false;
    }
}
