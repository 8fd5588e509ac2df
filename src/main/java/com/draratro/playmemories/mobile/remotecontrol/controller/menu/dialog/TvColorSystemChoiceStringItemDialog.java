/*
 * SettingDetailDialog subclass for the TV color system setting that also holds the warning dialog
 * created by its $1 item listener.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import kotlin.text.StringsKt__AppendableKt;

public class TvColorSystemChoiceStringItemDialog extends SettingDetailDialog {
    public AlertDialog mConfirmDialog;

    /**
     * Closes and nulls the warning first, so later calls skip it, and then lets the base class
     * close its own dialog.
     */
    public final void dismiss() {
        StringsKt__AppendableKt.trace();
        if (this.mConfirmDialog != null) {
            this.mConfirmDialog.dismiss();
            this.mConfirmDialog = null;
        }
        super.dismiss();
    }

    public TvColorSystemChoiceStringItemDialog(Context context, IPropertyKey iPropertyKey) {
        super(context, iPropertyKey);
    }
}
