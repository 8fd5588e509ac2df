/*
 * Saving-destination menu property that opens a confirmation dialog with the key and the current
 * value instead of a checkbox. It also shows the current destination as a path string. That path
 * is read from the shared SavingDestinationSettingUtil instance rather than from the property
 * value. The value only decides whether any path is shown at all.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property.phone;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.dialog.SavingDestinationConfirmationDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

public final class SavingDestinationLaterLollipop extends AbstractAggregatedProperty {

    /**
     * Built with the property and closed on destroy, after the base teardown.
     */
    private final SavingDestinationConfirmationDialog mConfirmationDialog;

    public SavingDestinationLaterLollipop(final Activity activity, final IMultipleCameraManager multipleCameraManager, final IPropertyKey propertyKey, final EnumCameraGroup group, final TabLayoutActionMode currentActionMode) {
        super(activity, multipleCameraManager, propertyKey, group, currentActionMode);
        mConfirmationDialog = new SavingDestinationConfirmationDialog(activity);
    }

    @Override
    public final void destroy() {
        super.destroy();
        mConfirmationDialog.dismiss();
    }

    @Override
    public final void onSelected(final AbstractAggregatedProperty.IAggregatedPropertyCallback callback) {
        AdbLog.trace();
        // The outcome goes to the callback and to this object.
        mConfirmationDialog.open$25e25037(mKey, mCurrentValue, callback, this);
    }

    @Override
    protected final boolean isProcessingDialogVisible() {
        // Never reports a processing dialog as visible.
        AdbLog.trace$1b4f7664();
        return false;
    }

    @Override
    public final String getCurrentValueAsString() {
        // The cast expects the base to hold an EnumSavingDestination; any other type throws
        // ClassCastException here.
        final EnumSavingDestination destination = (EnumSavingDestination) mCurrentValue;
        // Only Default and StorageAccessFramework have a path. Any other value, including
        // Removable or null, hits the assertion and yields an empty string.
        if (destination != EnumSavingDestination.Default
                && destination != EnumSavingDestination.StorageAccessFramework) {
            AdbAssert.shouldNeverReachHere$552c4e01();
            return "";
        }
        // Both accepted values show the same stored path, because it comes from the singleton and
        // not from mCurrentValue.
        return SavingDestinationSettingUtil.getInstance().getSavingDestinationPath();
    }
}
