/*
 * Shows the phone-side saving destination in the menu and asks for confirmation when it is
 * selected. getCurrentValueAsString turns the current EnumSavingDestinationPtpip value into
 * display text. Before Android 10 it shows the stored destination path; from Android 10 on it
 * shows an internal-memory or SD-card label. onSelected builds a message from the current path
 * plus a notice and shows a confirmation dialog. The dialog's answer goes to
 * SavingDestinationConfirmationDialog$1 together with this property, the current value and the
 * callback. The constructor attaches a ConfirmDialog to the helper, and destroy and dismiss close
 * it.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.phone;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import androidx.concurrent.futures.AbstractResolvableFuture$$ExternalSyntheticOutline1;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog.SavingDestinationConfirmationDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog.SavingDestinationConfirmationDialog$1;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.EnumSavingDestinationPtpip;

import kotlin.text.StringsKt__AppendableKt;

public final class SavingDestination extends AbstractProperty {
    /**
     * Its inner ConfirmDialog is set in the constructor before this field is assigned, so
     * onSelected and dismiss find it ready.
     */
    public final SavingDestinationConfirmationDialog mConfirmationDialog;

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final String getCurrentValueAsString() {
        String savingDestination;
        // The cast assumes the base holds an EnumSavingDestinationPtpip. Any other type throws
        // ClassCastException here.
        EnumSavingDestinationPtpip currentValue = (EnumSavingDestinationPtpip)mCurrentValue;
        if (!BuildImage.isAndroid10OrLater()) {
            // Before Android 10 only Default and StorageAccessFramework map to text. For example,
            // Default shows the path from SavingDestinationSettingUtil, while any other value
            // yields an empty string and triggers the assertion.
            if (currentValue == EnumSavingDestinationPtpip.Default || currentValue == EnumSavingDestinationPtpip.StorageAccessFramework) {
                SavingDestinationSettingUtil.getInstance();
                savingDestination = SavingDestinationSettingUtil.getSavingDestinationPath();
            } else {
                savingDestination = "";
                AdbAssert.shouldNeverReachHere();
            }
        } else {
            // The choice goes by ordinal, not by constant: ordinal 3 gives the SD-card label and 1
            // the internal-memory label. Ordinals 0, 2 or any other give an empty string and the
            // assertion. Reordering the enum changes the result, and a null value throws
            // NullPointerException.
            switch (currentValue.ordinal()) {
                case 3:
                    savingDestination = mActivity.getString(R.string.STRID_sd_card_xperia);
                    break;
                case 1:
                    savingDestination = mActivity.getString(R.string.STRID_internal_memory_xperia);
                    break;
                case 0:
                case 2:
                default:
                    savingDestination = "";
                    AdbAssert.shouldNeverReachHere();
                    break;
            }
        }

        return savingDestination;
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final void onSelected(final AbstractProperty.IPropertyCallback callback) {
        IPropertyValue currentValue;
        SavingDestinationConfirmationDialog confirmationDialog;
        Context context;
        Resources resources;
        String message;

        StringsKt__AppendableKt.trace();
        currentValue = mCurrentValue;
        confirmationDialog = mConfirmationDialog;
        StringsKt__AppendableKt.trace$1();

        // This context is later cast to Activity for show, so the helper must hold an Activity.
        // The constructor passes one.
        context = confirmationDialog.mContext;
        resources = context.getResources();
        // Without resources the message stays null and the dialog is still shown, with no message
        // text.
        if (resources == null) {
            AdbAssert.shouldNeverReachHere();
            message = null;
        } else {
            SavingDestinationSettingUtil.getInstance();
            // The message is the current-destination line with the path filled in, a newline, then
            // the notification line, so it reads as two lines.
            message = AbstractResolvableFuture$$ExternalSyntheticOutline1.m(resources.getString(R.string.STRID_current_saving_destination, SavingDestinationSettingUtil.getSavingDestinationPath()), "\n", resources.getString(R.string.STRID_notification_displayable_quickviewer_content));
        }
        // The title is null. The value captured before the dialog opens is handed to the listener
        // along with this property and the caller's callback.
        confirmationDialog.mSavingDestinationConfirmationDialog.show((Activity)context, null, message, new SavingDestinationConfirmationDialog$1(confirmationDialog, this, currentValue, callback));
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        // Delegates to the helper, the same call dismiss makes; destroy only adds trace.
        mConfirmationDialog.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        return false;
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final void dismiss() {
        mConfirmationDialog.dismiss();
    }

    public SavingDestination(final Activity activity, final BaseCamera camera, final IPropertyKey key) {
        super(activity, camera, key);
        SavingDestinationConfirmationDialog confirmationDialog;

        confirmationDialog = new SavingDestinationConfirmationDialog(activity, key);
        // The helper's ConfirmDialog is created here, not inside the helper, and must be set
        // before onSelected runs.
        confirmationDialog.mSavingDestinationConfirmationDialog = new ConfirmDialog();
        mConfirmationDialog = confirmationDialog;
    }
}
