/*
 * Setting dialog for the saving destination that holds a ConfirmDialog and the
 * SystemPickerTransitionDialog its $1 listener creates, and closes both when it is dismissed.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog;

import android.content.Context;

import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;
import com.draratro.playmemories.mobile.common.dialog.SystemPickerTransitionDialog;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;

public class SavingDestinationConfirmationDialog extends SettingDetailDialog {
    public ConfirmDialog mSavingDestinationConfirmationDialog;
    public SystemPickerTransitionDialog mSystemPickerTransitionDialog;

    @Override
    public final void dismiss() {
        super.dismiss();
        // Null checks let dismiss run before either dialog exists; the fields are not cleared, so
        // a later dismiss calls dismiss on them again.
        if (this.mSavingDestinationConfirmationDialog != null) {
            this.mSavingDestinationConfirmationDialog.dismiss();
        }
        if (this.mSystemPickerTransitionDialog != null) {
            this.mSystemPickerTransitionDialog.mConfirmDialog.dismiss();
        }
    }

    public SavingDestinationConfirmationDialog(Context context, IPropertyKey key) {
        super(context, key);
    }
}
