/*
 * Adds a phone-side menu property whose value text is always the saving-destination path read from
 * SavingDestinationSettingUtil, whatever the stored enum value is. When the row is selected, it
 * shows a confirmation dialog instead of a choice list. That dialog is built once in the
 * constructor and dismissed in destroy. onSelected reads the property's current value at selection
 * time and hands it, with the callback and the property itself, to
 * SavingDestinationConfirmationDialog$1, which receives the dialog's result.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.phone;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.SavingDestinationConfirmationDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.SavingDestinationConfirmationDialog$1;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class SavingDestination extends AbstractProperty {
    /**
     * Built once per property and reused for every selection, so repeated onSelected calls reuse
     * one ConfirmDialog.
     */
    public final SavingDestinationConfirmationDialog mConfirmationDialog;

    public SavingDestination(Activity activity, BaseCamera camera, IPropertyKey key) {
        super(activity, camera, key);
        SavingDestinationConfirmationDialog confirmationDialog = new SavingDestinationConfirmationDialog(activity, key);
        // The inner ConfirmDialog is attached before the wrapper is stored, so onSelected can rely
        // on it being present.
        confirmationDialog.mSavingDestinationConfirmationDialog = new ConfirmDialog();
        this.mConfirmationDialog = confirmationDialog;
    }

    @Override
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        // Dismissing here keeps the confirmation dialog from staying on screen after the menu
        // discards this property.
        this.mConfirmationDialog.dismiss();
    }

    @Override
    public final String getCurrentValueAsString() {
        EnumSavingDestination mCurrentValue = (EnumSavingDestination) this.mCurrentValue;
        // Both accepted values give the same text, taken from the settings utility rather than
        // from the enum itself.
        if (mCurrentValue == EnumSavingDestination.Default || mCurrentValue == EnumSavingDestination.StorageAccessFramework) {
            SavingDestinationSettingUtil.getInstance().getClass();
            return SavingDestinationSettingUtil.getSavingDestinationPath();
        }
        // Any other value, including null, trips the assertion and shows an empty string.
        AdbAssert.shouldNeverReachHere();
        return "";
    }

    @Override
    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        return false;
    }

    @Override
    public final void onSelected(AbstractProperty.IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        // Captured before the dialog opens, so the dialog's result handler sees the value as it
        // was when the row was tapped.
        IPropertyValue currentValue = this.mCurrentValue;
        SavingDestinationConfirmationDialog confirmationDialog = this.mConfirmationDialog;
        confirmationDialog.getClass();
        StringsKt__AppendableKt.trace$1();
        ConfirmDialog confirmDialog = confirmationDialog.mSavingDestinationConfirmationDialog;
        Context context = confirmationDialog.mContext;
        // The dialog's context is assumed to be an Activity; the constructor passes one in.
        Activity activity = (Activity) context;
        Resources resources = context.getResources();
        String message = null;
        // Without resources the message stays null, and the dialog is still shown with no body
        // text.
        if (resources == null) {
            AdbAssert.shouldNeverReachHere();
        } else {
            SavingDestinationSettingUtil.getInstance().getClass();
            // The body text is two lines: the current path inserted into the first string, then a
            // second fixed string after a newline.
            message = resources.getString(R.string.STRID_current_saving_destination, SavingDestinationSettingUtil.getSavingDestinationPath()) + "\n" + resources.getString(R.string.STRID_notification_displayable_quickviewer_content);
        }
        confirmDialog.show(activity, null, message, new SavingDestinationConfirmationDialog$1(confirmationDialog, this, currentValue, callback));
    }
}
