/*
 * Menu entry that opens the camera settings list screen for saving and restoring settings. Its
 * read and write availability come from two separate device property datasets on the primary
 * camera's PTP/IP client: the save-operation dataset gates reading and the read-operation dataset
 * gates writing. It owns no dialog, so dismiss does nothing and getValue answers at once with a
 * placeholder.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera;

import android.app.Activity;
import android.content.Intent;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ptpip.backup.CameraSettingListActivity;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumOperationEnableStatus$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.nullobject.NullPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class CameraSettingSaveAndRestore extends AbstractProperty {

    public final IPropertyKey mPropertyKey;

    public CameraSettingSaveAndRestore(Activity activity, BaseCamera camera, IPropertyKey key) {
        super(activity, camera, key);
        mPropertyKey = key;
    }

    @Override
    public final boolean canGetValue() {
        // Uses the primary camera from CameraManagerUtil, not the camera passed to the
        // constructor.
        PtpIpClient client = CameraManagerUtil.getInstance().getPrimaryCamera().getPtpIpClient();
        DevicePropInfoDataset dataset;

        if (client == null) {
            dataset = null;
        } else {
            dataset = client.getAllDevicePropInfoDatasets().get(EnumDevicePropCode.CameraSettingSaveOperation);
        }

        // A missing client and a camera that never reported this dataset both end here as false.
        if (dataset == null) {
            return false;
        }

        // True only when the dataset is enabled or display-only and its current value maps to 3;
        // example: an enabled dataset whose mapped value is anything else still gives false.
        if ((dataset.mIsEnable == EnumIsEnable.True) || (dataset.mIsEnable == EnumIsEnable.DispOnly)) {
            if (EnumOperationEnableStatus$EnumUnboxingLocalUtility._valueOf((int)dataset.mCurrentValue) == 3) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean canSetValue() {
        PtpIpClient client = CameraManagerUtil.getInstance().getPrimaryCamera().getPtpIpClient();
        DevicePropInfoDataset dataset;

        if (client == null) {
            dataset = null;
        } else {
            // Checks the read-operation code, where canGetValue checks the save-operation code.
            dataset = client.getAllDevicePropInfoDatasets().get(EnumDevicePropCode.CameraSettingReadOperation);
        }
        if (dataset == null) {
            return false;
        }

        if ((dataset.mIsEnable == EnumIsEnable.True) || (dataset.mIsEnable == EnumIsEnable.DispOnly)) {
            if (EnumOperationEnableStatus$EnumUnboxingLocalUtility._valueOf((int)dataset.mCurrentValue) == 3) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void destroy() {
        StringsKt__AppendableKt.trace();
    }

    /**
     * No dialog is held here, so there is nothing to dismiss.
     */
    @Override
    public final void dismiss() {
    }

    @Override
    public final String getCurrentValueAsString() {
        return "";
    }

    @Override
    public final void getValue(IPropertyKeyCallback callback) {
        StringsKt__AppendableKt.trace$1();
        NullPropertyValue nullPropertyValue = new NullPropertyValue();
        // Succeeds immediately with a placeholder value and a null third argument; nothing is
        // fetched from the camera.
        callback.getValueSucceeded(mPropertyKey, nullPropertyValue, null);
    }

    @Override
    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        return false;
    }

    @Override
    public final void onSelected(IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        // The local copy shadows the field name; the new activity is started from this property's
        // activity, and the callback is not used.
        Activity mActivity = this.mActivity;
        Intent intent = new Intent(mActivity, CameraSettingListActivity.class);
        mActivity.startActivity(intent);
    }
}
