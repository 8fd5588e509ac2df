/*
 * Listener for the saving-destination ConfirmDialog. OK applies the captured value to the
 * SavingDestination property, then shows a SystemPickerTransitionDialog with a two-line message
 * and stores it in the outer dialog so its dismiss can close it; Cancel sets nothing. Both buttons
 * call the callback's onClose and then dismiss the confirmation.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog;

import android.content.Context;
import android.content.res.Resources;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;
import com.draratro.playmemories.mobile.common.dialog.SystemPickerTransitionDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.phone.SavingDestination;

public final class SavingDestinationConfirmationDialog$1 implements ConfirmDialog.IConfirmDialogListener {
    public final SavingDestinationConfirmationDialog this$0;
    public final AbstractProperty.IPropertyCallback val$callback;
    public final IPropertyValue val$currentValue;
    public final SavingDestination val$property;

    public SavingDestinationConfirmationDialog$1(final SavingDestinationConfirmationDialog dialog, final SavingDestination savingDestination, final IPropertyValue currentValue, final AbstractProperty.IPropertyCallback callback) {
        this.this$0 = dialog;
        this.val$property = savingDestination;
        this.val$currentValue = currentValue;
        this.val$callback = callback;
    }

    @Override
    public final void onOkClicked() {
        // setValue comes first; the transition dialog, onClose and the confirmation's dismiss
        // follow in that order.
        this.val$property.setValue(this.val$currentValue, this.val$callback);
        Context context = this.this$0.mContext;
        Resources resources = context.getResources();
        String string;
        // Without Resources the assertion helper is called and, if it returns, the transition
        // dialog is built with a null message.
        if (resources == null) {
            AdbAssert.shouldNeverReachHere();
            string = null;
        } else {
            // The two strings are joined by a newline, so the message shows them on separate
            // lines.
            string = resources.getString(R.string.STRID_transition_saf) + "\n" + resources.getString(R.string.STRID_disconnect_wifi_with_camera_if_transitioning_saf);
        }
        // Kept in the outer field so SavingDestinationConfirmationDialog.dismiss can later close
        // its inner confirm dialog.
        this.this$0.mSystemPickerTransitionDialog = new SystemPickerTransitionDialog(context, string);
        this.this$0.mSystemPickerTransitionDialog.show();
        this.val$callback.onClose();
        this.this$0.mSavingDestinationConfirmationDialog.dismiss();
    }

    @Override
    public final void onCancelClicked() {
        this.val$callback.onClose();
        this.this$0.mSavingDestinationConfirmationDialog.dismiss();
    }
}
