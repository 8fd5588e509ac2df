/*
 * Shows the still image size (L/M/S) as an icon. The ImageView is looked up on create and again
 * after each configuration change. Each property change, PTP initialization and configuration
 * change posts a StillSizeUpdater through ThreadUtil.runOnUiThread, so the icon itself is only
 * changed on the UI thread.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status;

import android.app.Activity;
import android.content.res.Configuration;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

/**
 * 静止画サイズ(L/M/S)の表示
 */
public final class StillSizeController extends AbstractController {
    /**
     * Null until onCreate or onConfigurationChanged looks it up, and StillSizeUpdater does nothing
     * while it is null.
     */
    public ImageView mImageView;

    public StillSizeController(final Activity activity, final BaseCamera baseCamera, final EnumCameraGroup EnumCameraGroup) {
        super(activity, baseCamera, EnumCameraGroup);
    }
    
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();
        // Looked up again before posting the updater, so the updater draws into the view of the
        // current layout.
        mImageView = (ImageView) super.mActivity.findViewById(R.id.remote_control_activity_setting_table_stillsize_icon);
        ThreadUtil.runOnUiThread(new StillSizeUpdater(this, super.mPtpIpClient.getAllDevicePropInfoDatasets()));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        this.mImageView = (ImageView) super.mActivity.findViewById(R.id.remote_control_activity_setting_table_stillsize_icon);
    }

    @Override
    public final void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        synchronized (this) {}
        // Only the changed properties are passed. If ImageSize is not among them, the updater
        // leaves the icon untouched.
        ThreadUtil.runOnUiThread(new StillSizeUpdater(this, linkedHashMap));
    }

    @Override
    public final void onPtpInitialized(PtpIpDeviceInfo deviceInfo, SDIExtDeviceInfoDataset tabLayoutActionMode, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> deviceProp) {
        super.onPtpInitialized(deviceInfo, tabLayoutActionMode, deviceProp);
        // Draws the initial icon from the property map delivered at initialization.
        ThreadUtil.runOnUiThread(new StillSizeUpdater(this, deviceProp));
    }
}
