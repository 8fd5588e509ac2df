/*
 * Drives the device-list screen for multi-camera control over tethering, where a single
 * instruction area replaces the device list. setContext() posts the layout setup to the UI thread
 * and ends with update(). update() either starts the action-cam multi activity at once, or sets
 * the instruction image and click targets from the camera list. Unlike the AP controller, it
 * registers no connection or pairing listeners and shows no protocol or SSID line.
 */
package com.draratro.playmemories.mobile.devicelist.controller.devicelist;

import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.listener.CustomOnClickListener;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;

import kotlin.text.StringsKt__AppendableKt;

public final class TetheringMultiDeviceListController extends AbstractDeviceList {
    /**
     * Opens the tethering guide. It is created once and always attached to the button, and also to
     * the instruction area when no camera is known.
     */
    public TetheringGuideClickListener mClickListener;

    @Override
    public final void setContext() {
        StringsKt__AppendableKt.trace();
        super.setContext();
        // Posted so that view changes run on the UI thread. update() follows inside the same
        // runnable, after the layout is set.
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                TetheringMultiDeviceListController tetheringMultiDeviceListController = TetheringMultiDeviceListController.this;
                // Same base layout as the AP multi screen, but the protocol and SSID lines are
                // hidden because tethering has no access-point status to show.
                tetheringMultiDeviceListController.mConnectionInstructionLayout.setVisibility(View.VISIBLE);
                tetheringMultiDeviceListController.mListViewTextView.setVisibility(View.GONE);
                tetheringMultiDeviceListController.mListViewDivider.setVisibility(View.VISIBLE);
                tetheringMultiDeviceListController.mListButtonDivider.setVisibility(View.GONE);
                tetheringMultiDeviceListController.mListDescriptionText.setVisibility(View.GONE);
                tetheringMultiDeviceListController.mConnectionInstructionButton.setVisibility(View.VISIBLE);
                tetheringMultiDeviceListController.mConnectionCameraTitle.setVisibility(View.VISIBLE);
                tetheringMultiDeviceListController.mConnectionCameraText.setTypeface(null, 0);
                tetheringMultiDeviceListController.mConnectionImage.setVisibility(View.GONE);
                tetheringMultiDeviceListController.mApMultiProtocolText.setVisibility(View.GONE);
                tetheringMultiDeviceListController.mConnectingSSIDText.setVisibility(View.GONE);
                TetheringMultiDeviceListController.this.update();
            }
        });
    }

    public TetheringMultiDeviceListController(WiFiActivity wiFiActivity) {
        super(wiFiActivity);
        mClickListener = new TetheringGuideClickListener(this, wiFiActivity);
    }

    @Override
    public final void update() {
        EnumCameraGroup enumCameraGroup = EnumCameraGroup.All;
        // Returns before touching any view once the controller is destroyed.
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace();
        boolean isLaunchedBySplash = false;
        if (this.mActivity.getIntent() != null) {
            // Stays false when there is no intent or no such extra.
            isLaunchedBySplash = this.mActivity.getIntent().getBooleanExtra("isLaunchedBySplashActivity", false);
        }
        StringsKt__AppendableKt.trace$1();
        // When launched from the splash screen with at least one camera, the instructions are
        // skipped and the action-cam multi activity starts. Unlike the AP screen, an unpaired
        // device alone does not qualify.
        if (isLaunchedBySplash && !CameraManagerUtil.getInstance().getCameras(enumCameraGroup).isEmpty()) {
            this.mMultiActivityStarter.startActionCamMultiActivity();
            return;
        }
        TetheringGuideClickListener tetheringGuideClickListener = this.mClickListener;
        this.mDeviceListView.setVisibility(View.GONE);
        this.mConnectionInstructionLayout.setVisibility(View.VISIBLE);
        // The camera list is read again here. With no camera, the area opens the guide and shows
        // the no-camera image; otherwise, tapping the area starts the multi activity directly.
        if (CameraManagerUtil.getInstance().getCameras(enumCameraGroup).isEmpty()) {
            this.mConnectionInstructionLayout.setOnClickListener(tetheringGuideClickListener);
            this.mConnectionInstructionImage.setImageResource(R.drawable.image_connection_screen_multi_no_cam);
        } else {
            // A new listener object is made on every update() that finds a camera.
            this.mConnectionInstructionLayout.setOnClickListener(new CustomOnClickListener(this.mActivity) {
                @Override
                public final void doOnClickAction() {
                    TetheringMultiDeviceListController.this.mMultiActivityStarter.startActionCamMultiActivity();
                }
            });
            this.mConnectionInstructionImage.setImageResource(R.drawable.image_connection_screen_multi_cam);
        }
        // The button always opens the guide, whatever the camera count. Only the area's click
        // target and image change with the cameras.
        this.mConnectionInstructionButton.setVisibility(View.VISIBLE);
        this.mConnectionInstructionButton.setText(R.string.STRID_guide_to_connect);
        this.mConnectionInstructionButton.setOnClickListener(tetheringGuideClickListener);
    }
}
