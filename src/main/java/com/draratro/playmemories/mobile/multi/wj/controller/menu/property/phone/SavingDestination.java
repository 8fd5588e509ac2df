/*
 * Menu property for where the phone saves files, shown as a checkbox dialog. The dialog receives
 * EnumSavingDestination.Removable and Default as the two values the checkbox switches between,
 * plus a label read from the string resources. It is built with the property and closed on
 * destroy, after the base teardown.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property.phone;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.dialog.CheckBoxDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

public final class SavingDestination extends AbstractAggregatedProperty {

    /**
     * One dialog instance per property, reused for each selection.
     */
    private final CheckBoxDialog mCheckBoxDialog;

    public SavingDestination(final Activity activity, final IMultipleCameraManager multipleCameraManager, final IPropertyKey propertyKey, final EnumCameraGroup group, final TabLayoutActionMode currentActionMode) {
        super(activity, multipleCameraManager, propertyKey, group, currentActionMode);
        mCheckBoxDialog = new CheckBoxDialog(activity);
    }

    @Override
    public final void destroy() {
        super.destroy();
        mCheckBoxDialog.dismiss();
    }

    @Override
    public final void onSelected(final AbstractAggregatedProperty.IAggregatedPropertyCallback callback) {
        AdbLog.trace();
        // mKey and mCurrentValue come from the base class; the callback and this object, passed
        // twice, receive the result of the dialog.
        mCheckBoxDialog.open$536aff7f$306f4436(mKey, mCurrentValue, EnumSavingDestination.Removable, EnumSavingDestination.Default, mActivity.getText(R.string.STRID_use_sd_card_if_possible).toString(), callback, this, this);
    }

    @Override
    protected final boolean isProcessingDialogVisible() {
        // Never reports a processing dialog as visible.
        AdbLog.trace$1b4f7664();
        return false;
    }
}
