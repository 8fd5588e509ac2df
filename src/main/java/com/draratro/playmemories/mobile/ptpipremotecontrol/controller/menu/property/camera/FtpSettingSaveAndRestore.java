/*
 * Exposes the camera's FTP settings save-and-restore as a menu entry. Its enable state comes from
 * the primary camera's PTP/IP device property table. Selecting it opens the FTP setting list
 * screen rather than a value dialog. canSetValue and canGetValue each look up one property
 * dataset, the read operation and the save operation respectively. Each returns true only when
 * that property is enabled or display-only and its current value unboxes to 3. getValue reports
 * success with a null-object value, and getCurrentValueAsString is empty, so the entry carries no
 * value of its own.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera;

import android.app.Activity;
import android.content.Intent;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ptpip.backup.FtpSettingListActivity;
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

public final class FtpSettingSaveAndRestore extends AbstractProperty {
    /**
     * The same key that is passed to the superclass is kept here so getValue can hand it back
     * unchanged to the callback.
     */
    public final IPropertyKey mPropertyKey;

    public FtpSettingSaveAndRestore(Activity activity, BaseCamera baseCamera, IPropertyKey propertyKey) {
        super(activity, baseCamera, propertyKey);
        this.mPropertyKey = propertyKey;
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final boolean canSetValue() {
        // The primary camera's client is fetched on every call rather than cached, so the answer
        // follows the current connection. A null client makes the dataset null, and the method
        // then returns false.
        PtpIpClient ptpIpClient = CameraManagerUtil.getInstance().getPrimaryCamera().getPtpIpClient();
        DevicePropInfoDataset devicePropInfoDataset = ptpIpClient == null ? null : ptpIpClient.getAllDevicePropInfoDatasets().get(EnumDevicePropCode.FTPSettingReadOperation);
        // Both parts must hold. The enable state must be True or DispOnly; any other state fails.
        // The current value, cast to int, must unbox to 3. A missing dataset short-circuits to
        // false before any of its fields are read.
        if (devicePropInfoDataset != null && ((devicePropInfoDataset.mIsEnable == EnumIsEnable.True || devicePropInfoDataset.mIsEnable == EnumIsEnable.DispOnly) && EnumOperationEnableStatus$EnumUnboxingLocalUtility._valueOf((int)devicePropInfoDataset.mCurrentValue) == 3)) {
            return true;
        }
        return false;
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final void destroy() {
        StringsKt__AppendableKt.trace();
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final void dismiss() {
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final String getCurrentValueAsString() {
        // The row shows no value text, because the entry only leads to another screen.
        return "";
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        return false;
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final void onSelected(AbstractProperty.IPropertyCallback iPropertyCallback) {
        StringsKt__AppendableKt.trace();
        Activity activity = this.mActivity;
        // The list screen is started as a separate activity. The property callback is never used
        // here, so the caller gets no close or change notification from this method.
        activity.startActivity(new Intent(activity, FtpSettingListActivity.class));
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        StringsKt__AppendableKt.trace$1();
        // A fresh null-object value is delivered synchronously with null as the third argument, so
        // callers see a successful read for this key whenever getValue is called.
        NullPropertyValue nullPropertyValue = new NullPropertyValue();
        iPropertyKeyCallback.getValueSucceeded(this.mPropertyKey, nullPropertyValue, null);
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final boolean canGetValue() {
        PtpIpClient ptpIpClient = CameraManagerUtil.getInstance().getPrimaryCamera().getPtpIpClient();
        // This is the same test as canSetValue but on the save-operation property, so reading and
        // writing can be enabled independently of each other.
        DevicePropInfoDataset devicePropInfoDataset = ptpIpClient == null ? null : ptpIpClient.getAllDevicePropInfoDatasets().get(EnumDevicePropCode.FTPSettingSaveOperation);
        if (devicePropInfoDataset != null && ((devicePropInfoDataset.mIsEnable == EnumIsEnable.True || devicePropInfoDataset.mIsEnable == EnumIsEnable.DispOnly) && EnumOperationEnableStatus$EnumUnboxingLocalUtility._valueOf((int)devicePropInfoDataset.mCurrentValue) == 3)) {
            return true;
        }
        return false;
    }
}
