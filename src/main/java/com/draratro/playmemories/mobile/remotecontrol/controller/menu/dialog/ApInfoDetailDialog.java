/*
 * Owns an optional MultiCameraControlSetting and closes every dialog it may have open. The field
 * stays null until other code assigns it. dismiss then closes each child dialog that exists and
 * drops the reference, so a second call does nothing.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.accesspoint.APSettingDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.accesspoint.AboutDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.accesspoint.ErrorDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.accesspoint.MultiCameraControlSetting;

public final class ApInfoDetailDialog {
    /**
     * This class never assigns a non-null value here, and dismiss sets it back to null.
     */
    public MultiCameraControlSetting mMultiSettingDialog;
    public final Context mContext;

    /**
     * Keeps the activity only as a Context. No dialog is built at construction.
     */
    public ApInfoDetailDialog(Activity activity) {
        this.mContext = activity;
    }

    /**
     * Each child is null-checked on its own, so any mix of open and never-created dialogs is
     * handled. The About, AP setting and error dialogs are closed through their mDialog field, and
     * the confirm, progress and checkbox dialogs are closed directly.
     */
    public final void dismiss() {
        AppCompatDialog appCompatDialog;
        MultiCameraControlSetting multiCameraControlSetting = this.mMultiSettingDialog;
        if (multiCameraControlSetting != null) {
            AboutDialog aboutDialog = multiCameraControlSetting.mAboutDialog;
            if (aboutDialog != null && (appCompatDialog = aboutDialog.mDialog) != null) {
                appCompatDialog.dismiss();
            }
            APSettingDialog aPSettingDialog = multiCameraControlSetting.mAPSettingDialog;
            if (aPSettingDialog != null) {
                AppCompatDialog appCompatDialog2 = aPSettingDialog.mDialog;
                if (appCompatDialog2 != null) {
                    appCompatDialog2.dismiss();
                }
            }
            ErrorDialog errorDialog = multiCameraControlSetting.mErrorDialog;
            if (errorDialog != null) {
                AppCompatDialog appCompatDialog3 = errorDialog.mDialog;
                if (appCompatDialog3 != null) {
                    appCompatDialog3.dismiss();
                }
            }
            ConfirmDialog confirmDialog = multiCameraControlSetting.mConfirmDialog;
            if (confirmDialog != null) {
                confirmDialog.dismiss();
            }
            Dialog dialog = multiCameraControlSetting.mProgressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            AppCompatDialog appCompatDialog4 = multiCameraControlSetting.mCommonCheckBoxDialog;
            if (appCompatDialog4 != null) {
                appCompatDialog4.dismiss();
            }
            // Cleared only inside the null check, after all six children have been handled, so
            // later calls skip the whole block.
            this.mMultiSettingDialog = null;
        }
    }
}
