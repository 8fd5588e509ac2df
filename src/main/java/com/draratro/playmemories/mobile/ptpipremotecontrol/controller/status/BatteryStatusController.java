/*
 * Adapts BatteryStatusBase to the battery icon in the remote-control settings table: it names the
 * ImageView to bind and the condition under which a property map may be applied. On a
 * configuration change it binds the view again and replays the client's full property set through
 * onDevicePropertyChanged.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status;

import android.app.Activity;
import android.content.res.Configuration;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.base.BatteryStatusBase;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class BatteryStatusController extends BatteryStatusBase {
    public BatteryStatusController(final Activity activity, final BaseCamera camera, final EnumCameraGroup group) {
        super(activity, camera, group);
    }

    @Override
    public boolean canUpdate(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasetList) {
        return !this.mDestroyed && this.mImageView != null && devicePropInfoDatasetList.containsKey(EnumDevicePropCode.BatteryLevelIndicator);
    }

    @Override
    @NonNull
    public final ImageView initializeBindTargetView() {
        // Looks the view up in the activity's layout as it stands at the time of each call.
        return (ImageView) this.mActivity.findViewById(R.id.remote_control_activity_setting_table_battery_icon);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
        // The view is bound again before the replay, so canUpdate checks the view from the new
        // layout, not the old one.
        this.mImageView = this.initializeBindTargetView();
        final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> allDevicePropInfoDatasets = this.mPtpIpClient.getAllDevicePropInfoDatasets();
        // The full property set goes through the same path as a change event.
        onDevicePropertyChanged(allDevicePropInfoDatasets);
    }
}
