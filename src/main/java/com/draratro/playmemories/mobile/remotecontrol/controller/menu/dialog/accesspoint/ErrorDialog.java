/*
 * Builds a setting-error message dialog with a single Close button; the caller must assign mDialog
 * and mDismissDialogCallback before Close is pressed, since the listener dereferences both.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.accesspoint;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.R;

public final class ErrorDialog {
    public final AlertDialog.Builder mBuilder;
    public AlertDialog mDialog;
    public MultiCameraControlSetting$7 mDismissDialogCallback;

    public ErrorDialog(Context context) {
        final DialogInterface.OnClickListener closeListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                ErrorDialog errorDialog = ErrorDialog.this;
                errorDialog.mDialog.dismiss();
                // Close always reports positive to the setting's dismiss callback, with no
                // one-shot guard.
                errorDialog.mDismissDialogCallback.setting.mDismissCallback.positive();
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.STRID_setting_error);
        builder.setPositiveButton(R.string.STRID_close, closeListener);
        this.mBuilder = builder;
    }
}
