package com.draratro.playmemories.mobile.multi.xp.controller.menu.dialog;

import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

/**
 * The answer to the saving destination confirmation: OK writes back the value read when the entry
 * was selected and explains the system picker; both answers close the menu entry and the dialog.
 */
public final class SavingDestinationConfirmationDialog$1 implements ConfirmDialog.IConfirmDialogListener {
    public final SavingDestinationConfirmationDialog mDialog;
    public final AbstractAggregatedProperty mProperty;
    public final IPropertyValue mValue;
    public final AbstractAggregatedProperty.IAggregatedPropertyCallback mCallback;

    public SavingDestinationConfirmationDialog$1(final SavingDestinationConfirmationDialog dialog, final AbstractAggregatedProperty property, final IPropertyValue value, final AbstractAggregatedProperty.IAggregatedPropertyCallback callback) {
        mDialog = dialog;
        mProperty = property;
        mValue = value;
        mCallback = callback;
    }

    @Override
    public final void onOkClicked() {
        mProperty.setValue(mValue, mCallback);
        mDialog.showSystemPickerTransitionDialog();
        mCallback.onClose();
        mDialog.dismiss();
    }

    @Override
    public final void onCancelClicked() {
        mCallback.onClose();
        mDialog.dismiss();
    }
}
