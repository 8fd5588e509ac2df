/*
 * Second click listener that LocationInfoSettingChoiceEnumItemDialog.open passes to
 * showSettingDetailDlg; it only calls the property callback's onClose and leaves the location
 * setting unchanged.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog;

import android.content.DialogInterface;

import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

public final class LocationInfoSettingChoiceEnumItemDialog$2 implements DialogInterface.OnClickListener {
    public final AbstractProperty.IPropertyCallback val$callback;

    public LocationInfoSettingChoiceEnumItemDialog$2(AbstractProperty.IPropertyCallback callback) {
        this.val$callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.val$callback.onClose();
    }
}
