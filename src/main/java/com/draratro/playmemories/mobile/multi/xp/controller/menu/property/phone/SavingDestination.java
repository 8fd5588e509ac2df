/*
 * Shows where captured files are saved and lets the user confirm a change of that location. The
 * constructor builds a SavingDestinationConfirmationDialog and gives it its own ConfirmDialog,
 * which onSelected then shows with a message built from the current path and a second string
 * resource. getCurrentValueAsString takes the path from SavingDestinationSettingUtil; the property
 * value only decides whether that path is returned. destroy sets the destroyed flag and dismisses
 * the confirmation dialog.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property.phone;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.dialog.SavingDestinationConfirmationDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.dialog.SavingDestinationConfirmationDialog$1;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class SavingDestination extends AbstractAggregatedProperty {
    public final SavingDestinationConfirmationDialog mConfirmationDialog;

    public SavingDestination(final Activity activity, final IMultipleCameraManager multipleCameraManager, final IPropertyKey key, final EnumCameraGroup enumCameraGroup, final TabLayoutActionMode tabLayoutActionMode) {
        super(activity, multipleCameraManager, key, enumCameraGroup, tabLayoutActionMode);
        final SavingDestinationConfirmationDialog confirmationDialog = new SavingDestinationConfirmationDialog(activity);
        // onSelected calls show on this inner dialog, so it must be assigned before the first
        // selection.
        confirmationDialog.mSavingDestinationConfirmationDialog = new ConfirmDialog();
        this.mConfirmationDialog = confirmationDialog;
    }

    @Override
    public final void destroy() {
        this.mDestroyed = true;
        this.mConfirmationDialog.dismiss();
    }

    @Override
    public final String getCurrentValueAsString() {
        // A null value passes the cast but matches neither comparison below, so it ends in the
        // assertion branch and yields an empty string.
        final EnumSavingDestination enumSavingDestination = (EnumSavingDestination)this.mCurrentValue;
        // Default and StorageAccessFramework both return the same stored path; no other value is
        // mapped.
        if (enumSavingDestination == EnumSavingDestination.Default || enumSavingDestination == EnumSavingDestination.StorageAccessFramework) {
            return SavingDestinationSettingUtil.getInstance().getSavingDestinationPath();
        }
        AdbAssert.shouldNeverReachHere();
        return "";
    }

    @Override
    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        return false;
    }

    @Override
    public final void onSelected(final AbstractAggregatedProperty.IAggregatedPropertyCallback iAggregatedPropertyCallback) {
        StringsKt__AppendableKt.trace();
        // Read before the dialog opens and handed to the dialog's listener together with the
        // callback, so the listener works with the value from the time of selection.
        final IPropertyValue currentValue = this.mCurrentValue;
        StringsKt__AppendableKt.trace$1();
        final ConfirmDialog confirmDialog = this.mConfirmationDialog.mSavingDestinationConfirmationDialog;
        final Context context = this.mConfirmationDialog.mContext;
        // If the dialog's context is not an Activity, this cast throws ClassCastException.
        final Activity activity = (Activity) context;
        final Resources resources = context.getResources();
        final String message;
        // Without resources the message stays null, and the show call below still runs with that
        // null message.
        if (resources == null) {
            AdbAssert.shouldNeverReachHere();
            message = null;
        } else {
            // Two-line message: the current path formatted into the first string, then a newline
            // and the second string.
            message = resources.getString(R.string.STRID_current_saving_destination, SavingDestinationSettingUtil.getInstance().getSavingDestinationPath())
                    + "\n" + resources.getString(R.string.STRID_notification_displayable_quickviewer_content);
        }
        // The title argument is null; the listener receives the confirmation dialog, this
        // property, the selection-time value and the menu callback.
        confirmDialog.show(activity, null, message, new SavingDestinationConfirmationDialog$1(this.mConfirmationDialog, this, currentValue, iAggregatedPropertyCallback));
    }
}
