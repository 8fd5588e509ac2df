/*
 * Cancel handler for the same GPS confirmation; it only calls the callback's onClose, so the
 * location setting keeps its old value and the outer choice dialog is not dismissed here.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog;

import android.content.DialogInterface;

import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

public final class LocationInfoSettingChoiceEnumItemDialog$4 implements DialogInterface.OnClickListener {
    public final AbstractProperty.IPropertyCallback val$callback;

    public LocationInfoSettingChoiceEnumItemDialog$4(AbstractProperty.IPropertyCallback callback) {
        this.val$callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.val$callback.onClose();
    }
}
