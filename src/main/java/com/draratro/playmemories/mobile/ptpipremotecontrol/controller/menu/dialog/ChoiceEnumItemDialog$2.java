/*
 * Second click listener handed to showSettingDetailDlg by ChoiceEnumItemDialog.open; it only calls
 * the property callback's onClose and sets no value.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog;

import android.content.DialogInterface;

import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

public final class ChoiceEnumItemDialog$2 implements DialogInterface.OnClickListener {
    public final AbstractProperty.IPropertyCallback val$callback;

    public ChoiceEnumItemDialog$2(AbstractProperty.IPropertyCallback callback) {
        this.val$callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.val$callback.onClose();
    }
}
