/*
 * Menu property for where the phone saves files. Selecting it opens a confirmation dialog that is
 * built once in the constructor and reused on every selection. Destroying the property dismisses
 * that dialog, and the current value is shown as the configured saving path.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.phone;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.SavingDestinationConfirmationDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

public final class SavingDestinationLaterLollipop extends AbstractProperty {
    /**
     * Created together with the property and kept for its whole life, so destroy can dismiss the
     * same dialog that onSelected opened.
     */
    private final SavingDestinationConfirmationDialog mConfirmationDialog;

    public SavingDestinationLaterLollipop(Activity activity, BaseCamera baseCamera, IPropertyKey iPropertyKey) {
        super(activity, baseCamera, iPropertyKey);
        mConfirmationDialog = new SavingDestinationConfirmationDialog(activity, iPropertyKey);
    }

    @Override
    public final void destroy() {
        AdbLog.trace();
        mConfirmationDialog.dismiss();
    }

    @Override
    public final void onSelected(AbstractProperty.IPropertyCallback iPropertyCallback) {
        AdbLog.trace();
        SavingDestinationConfirmationDialog savingDestinationConfirmationDialog = mConfirmationDialog;
        // The dialog receives the property key, the current value, the caller's callback and this
        // property itself.
        savingDestinationConfirmationDialog.open$4ae72992(mKey, mCurrentValue, iPropertyCallback, this);
    }

    @Override
    public final boolean isProcessingDialogVisible() {
        (new Object[1])[0] = Boolean.FALSE;
        AdbLog.trace$1b4f7664();
        // This property has no processing dialog of its own, so it always reports false.
        return false;
    }

    @Override
    public final String getCurrentValueAsString() {
        // The cast requires mCurrentValue to hold an EnumSavingDestination; a value of any other
        // type throws ClassCastException here.
        EnumSavingDestination enumSavingDestination = (EnumSavingDestination)mCurrentValue;
        // Default and StorageAccessFramework both show the same path from the setting utility; any
        // other value reaches the assertion and shows an empty string.
        if (enumSavingDestination == EnumSavingDestination.Default ||
                        enumSavingDestination == EnumSavingDestination.StorageAccessFramework) {
            SavingDestinationSettingUtil.getInstance();
            return SavingDestinationSettingUtil.getSavingDestinationPath();
        }
        AdbAssert.shouldNeverReachHere$552c4e01();
        return "";
    }
}
