/*
 * Shows the aspect ratio in the remote-control settings table as a row (mLinearLayout) holding an
 * icon (mImageView), chosen from the AspectRatio device property. onCreate and
 * onConfigurationChanged look up both views. onConfigurationChanged, onDevicePropertyChanged and
 * onPtpInitialized each post a runnable to the UI thread. That runnable calls changeBackground
 * only when the controller is not destroyed, the row is bound and the map holds an AspectRatio
 * entry. changeBackground removes the row when the property is disabled or the computed case is 0;
 * otherwise it shows the row with one of four icons, or the unknown icon.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;


import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumAspectRatio;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class AspectRatioStatusController extends AbstractController {
    public ImageView mImageView;
    public LinearLayout mLinearLayout;

    public AspectRatioStatusController(final Activity activity, final BaseCamera camera, final EnumCameraGroup group) {
        super(activity, camera, group);
    }

    /**
     * Expects a non-null dataset; every caller checks containsKey first. A disabled property hides
     * the row and skips the value lookup completely.
     */
    private void changeBackground(final DevicePropInfoDataset dataset) {
        if (dataset.mIsEnable == EnumIsEnable.False) {
            if (this.mLinearLayout != null) {
                this.mLinearLayout.setVisibility(View.GONE);
            }
            return;
        }
        // Adds one to the zero-based EnumAspectRatio ordinal before it goes to the helper; for
        // example, ordinal 0 becomes 1. The helper's result, not the ordinal, picks the case
        // below.
        final int aspectRatio = EnumAspectRatio.valueOf((int) dataset.mCurrentValue).ordinal() + 1;
        // The row is made visible before the switch, so the icon cases only have to set the image.
        // Case 0 undoes this by setting it to GONE.
        this.mLinearLayout.setVisibility(View.VISIBLE);
        switch (VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(aspectRatio)) {
            case 0:
                // No icon for this value, so the whole entry is hidden
                if (this.mLinearLayout != null) {
                    this.mLinearLayout.setVisibility(View.GONE);
                }
                return;
            case 1:
                this.mImageView.setImageResource(R.drawable.icon_still_aspect_3_2);
                return;
            case 2:
                this.mImageView.setImageResource(R.drawable.icon_still_aspect_16_9);
                return;
            case 3:
                this.mImageView.setImageResource(R.drawable.icon_still_aspect_4_3);
                return;
            case 4:
                this.mImageView.setImageResource(R.drawable.icon_still_aspect_1_1);
                return;
            // Any other result fails the assertion but still shows the generic unknown icon, so
            // the row is not left without an image.
            default:
                AdbAssert.shouldNeverReachHere();
                this.mImageView.setImageResource(R.drawable.btn_setting_unknown);
                return;
        }
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
        // Both views are looked up again so they match the current layout before the redraw below.
        this.mLinearLayout = (LinearLayout) this.mActivity.findViewById(R.id.remote_control_activity_setting_table_aspectratio_layout);
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.remote_control_activity_setting_table_aspectratio_icon);
        // Takes the client's full property map on the calling thread; the posted runnable reads
        // this same map.
        final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> allDevicePropInfoDatasets = this.mPtpIpClient.getAllDevicePropInfoDatasets();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // All three conditions are checked on the UI thread at the time the runnable runs,
                // not at the time it was posted.
                if (!AspectRatioStatusController.this.mDestroyed && AspectRatioStatusController.this.mLinearLayout != null && allDevicePropInfoDatasets.containsKey(EnumDevicePropCode.AspectRatio)) {
                    AspectRatioStatusController.this.changeBackground(allDevicePropInfoDatasets.get(EnumDevicePropCode.AspectRatio));
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        this.mLinearLayout = (LinearLayout) this.mActivity.findViewById(R.id.remote_control_activity_setting_table_aspectratio_layout);
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.remote_control_activity_setting_table_aspectratio_icon);
    }

    @Override
    public synchronized void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasetList) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!AspectRatioStatusController.this.mDestroyed && AspectRatioStatusController.this.mLinearLayout != null && devicePropInfoDatasetList.containsKey(EnumDevicePropCode.AspectRatio)) {
                    AspectRatioStatusController.this.changeBackground(devicePropInfoDatasetList.get(EnumDevicePropCode.AspectRatio));
                }
            }
        });
    }

    @Override
    public void onPtpInitialized(final PtpIpDeviceInfo deviceInfo, final SDIExtDeviceInfoDataset actionMode, final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasetList) {
        super.onPtpInitialized(deviceInfo, actionMode, devicePropInfoDatasetList);
        // Draws the initial state from the property list delivered at initialization, after the
        // base class has handled it.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!AspectRatioStatusController.this.mDestroyed && AspectRatioStatusController.this.mLinearLayout != null && devicePropInfoDatasetList.containsKey(EnumDevicePropCode.AspectRatio)) {
                    AspectRatioStatusController.this.changeBackground(devicePropInfoDatasetList.get(EnumDevicePropCode.AspectRatio));
                }
            }
        });
    }
}
