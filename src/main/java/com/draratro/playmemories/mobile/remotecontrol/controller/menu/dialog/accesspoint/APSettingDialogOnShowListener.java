/*
 * Once the dialog is shown, marks it as showing and runs updateDialogVisibility for the first
 * time. That sets the password field and Next button for the initial selection, which the earlier
 * calls skipped.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.accesspoint;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class APSettingDialogOnShowListener implements DialogInterface.OnShowListener
{
    public final APSettingDialog dialog;
    
    public APSettingDialogOnShowListener(final APSettingDialog dialog) {
        this.dialog = dialog;
    }
    
    public final void onShow(final DialogInterface dialogInterface) {
        this.dialog.mShowing = true;
        APSettingDialog.updateDialogVisibility(this.dialog, (AlertDialog)dialogInterface);
    }
}
