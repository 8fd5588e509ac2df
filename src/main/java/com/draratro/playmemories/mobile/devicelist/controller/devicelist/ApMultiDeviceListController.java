/*
 * Drives the device-list screen for multi-camera control over an access point. In place of a list
 * it shows an instruction area with a protocol line, an SSID status line and one button.
 * setContext() posts the layout setup to the UI thread and then calls update(). update() either
 * starts the multi-camera activity at once or refreshes the status through onApConnected or
 * onApDisconnected, and each of those posts a call to updateConnectionInstruction. That method
 * decides whether the button and the instruction area open the connection guide or start remote
 * control. The constructor registers this controller with ConnectionObserver and WifiPairingUtil,
 * and destroy() clears both registrations.
 */
package com.draratro.playmemories.mobile.devicelist.controller.devicelist;

import android.content.Context;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.wifi.control.EnumWifiControlState;
import com.draratro.playmemories.mobile.wifi.pairing.WifiPairingUtil;
import com.draratro.playmemories.mobile.wificonnection.ConnectionObserver;
import com.draratro.playmemories.mobile.wificonnection.WifiUtil;

import kotlin.text.StringsKt__AppendableKt;

public final class ApMultiDeviceListController extends AbstractDeviceList {
    /**
     * Opens the connection guide. It is created once in the constructor, and each state change
     * reattaches it rather than making a new one.
     */
    public ApMultiGuideClickListener mClickListener;
    /**
     * Starts remote control. updateConnectionInstruction attaches it in place of mClickListener
     * when a camera is known, or when an unpaired device is usable with protocol 2.
     */
    public ApMultiStartClickListener mClickListenerStartMultiActivity;

    @Override
    public final void onApDisconnected() {
        // Posted because the text views must only be touched on the UI thread. The change
        // therefore lands after the caller returns, including when update() calls this method
        // directly.
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                ApMultiDeviceListController apMultiDeviceListController = ApMultiDeviceListController.this;
                // Replaces the SSID line with the disconnected label in parentheses, so no earlier
                // network name stays on screen.
                apMultiDeviceListController.mConnectingSSIDText.setText("(" + apMultiDeviceListController.mActivity.getString(R.string.STRID_disconnected) + ")");
                // Passes Idle, and updateConnectionInstruction picks the button target and image
                // from that state's ordinal.
                ApMultiDeviceListController.this.updateConnectionInstruction(EnumWifiControlState.Idle);
            }
        });
    }

    @Override
    public final void onApConnected() {
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                ApMultiDeviceListController apMultiDeviceListController = ApMultiDeviceListController.this;
                String string = apMultiDeviceListController.mActivity.getString(R.string.STRID_status_connected);
                // The SSID is read when the runnable runs, not when this method was called. It is
                // shown after the status label and a separator character, all wrapped in
                // parentheses.
                apMultiDeviceListController.mConnectingSSIDText.setText("(" + string + "\uff1a" + WifiUtil.getCurrentlyConnectedSsid(false) + ")");
                ApMultiDeviceListController.this.updateConnectionInstruction(EnumWifiControlState.Connected);
            }
        });
    }

    @Override
    public final void setContext() {
        StringsKt__AppendableKt.trace();
        super.setContext();
        // The view setup is posted rather than run inline. update() runs at its end, so the first
        // status refresh sees the configured layout.
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                ApMultiDeviceListController apMultiDeviceListController = ApMultiDeviceListController.this;
                Context context = apMultiDeviceListController.mActivity;
                // This layout shows the instruction area, the protocol line and the SSID line, and
                // hides the list text and description.
                apMultiDeviceListController.mConnectionInstructionLayout.setVisibility(View.VISIBLE);
                apMultiDeviceListController.mListViewTextView.setVisibility(View.GONE);
                apMultiDeviceListController.mListViewDivider.setVisibility(View.VISIBLE);
                apMultiDeviceListController.mListButtonDivider.setVisibility(View.GONE);
                apMultiDeviceListController.mListDescriptionText.setVisibility(View.GONE);
                apMultiDeviceListController.mConnectionInstructionButton.setVisibility(View.VISIBLE);
                apMultiDeviceListController.mConnectionCameraTitle.setVisibility(View.VISIBLE);
                apMultiDeviceListController.mConnectionCameraText.setTypeface(null, 0);
                apMultiDeviceListController.mConnectionImage.setVisibility(View.GONE);
                apMultiDeviceListController.mApMultiProtocolText.setVisibility(View.VISIBLE);
                apMultiDeviceListController.mConnectingSSIDText.setVisibility(View.VISIBLE);
                // The protocol line is the connect-via-AP detail label, ":", the ON label, then a
                // status string in parentheses. If getApMultiProtocol() returns 1, the webapi
                // status string is used; any other value uses the ptpip string.
                apMultiDeviceListController.mApMultiProtocolText.setText(context.getString(R.string.STRID_func_connect_via_ap_detail) + ":" + context.getString(R.string.STRID_CMN_ON) + "(" + context.getString(CameraManagerUtil.getApMultiProtocol() == 1 ? R.string.STRID_func_connect_via_ap_status_webapi : R.string.STRID_func_connect_via_ap_status_ptpip) + ")");
                ApMultiDeviceListController.this.update();
            }
        });
    }

    @Override
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        // The base class is torn down first. Then this controller is removed from the two
        // registrations the constructor made.
        super.destroy();
        ConnectionObserver.removeConnectionObserverListener(this);
        WifiPairingUtil.sInstance.mNotPairedDeviceListener = null;
    }

    public ApMultiDeviceListController(WiFiActivity wiFiActivity) {
        super(wiFiActivity);
        // The listeners destroy() takes back: the button's two actions, the access point's
        // connection, and the first camera left to pairing.
        mClickListener = new ApMultiGuideClickListener(this, wiFiActivity);
        mClickListenerStartMultiActivity = new ApMultiStartClickListener(this, wiFiActivity);
        // Paired with removeConnectionObserverListener in destroy(). The pairing listener on the
        // next line is paired with its reset to null in destroy() in the same way.
        ConnectionObserver.INSTANCE.addConnectionObserverListener(this);
        // This is a plain field assignment, so it replaces whatever listener WifiPairingUtil held
        // before. Only one controller can be the not-paired listener at a time.
        WifiPairingUtil.sInstance.mNotPairedDeviceListener = this;
    }

    // Switches the instruction button, image and click targets between the connection guide and starting remote control.
    private void updateConnectionInstruction(EnumWifiControlState enumWifiControlState) {
        ApMultiStartClickListener apMultiStartClickListener = this.mClickListenerStartMultiActivity;
        ApMultiGuideClickListener apMultiGuideClickListener = this.mClickListener;
        // Branches on the enum's position, not its name, so reordering EnumWifiControlState
        // changes which branch runs. Ordinal 2 shows the guide with the no-access-point image, and
        // ordinal 5 checks cameras. Every other ordinal only logs and leaves the button, image and
        // click targets as they were.
        int ordinal = enumWifiControlState.ordinal();
        if (ordinal != 2) {
            if (ordinal != 5) {
                StringBuilder sb = new StringBuilder();
                sb.append("Unknown Status:");
                sb.append(enumWifiControlState);
                StringsKt__AppendableKt.trace$1();
                return;
            } else if (CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).isEmpty()) {
                StringsKt__AppendableKt.trace$1();
                if (!WifiPairingUtil.sInstance.hasNotPairedDevice() || CameraManagerUtil.getApMultiProtocol() != 2) {
                    this.mConnectionInstructionButton.setText(R.string.STRID_guide_to_connect);
                    this.mConnectionInstructionButton.setOnClickListener(apMultiGuideClickListener);
                    this.mConnectionInstructionImage.setImageResource(R.drawable.image_connection_screen_apmulti_no_cam);
                    this.mConnectionInstructionLayout.setOnClickListener(apMultiGuideClickListener);
                    return;
                }
                this.mConnectionInstructionButton.setText(R.string.STRID_start_remote_control_btn);
                this.mConnectionInstructionButton.setOnClickListener(apMultiStartClickListener);
                this.mConnectionInstructionImage.setImageResource(R.drawable.image_connection_screen_apmulti_cam);
                this.mConnectionInstructionLayout.setOnClickListener(apMultiStartClickListener);
                return;
            } else {
                // At least one camera in the All group starts remote control without checking
                // pairing or protocol.
                StringsKt__AppendableKt.trace$1();
                this.mConnectionInstructionButton.setText(R.string.STRID_start_remote_control_btn);
                this.mConnectionInstructionButton.setOnClickListener(apMultiStartClickListener);
                this.mConnectionInstructionImage.setImageResource(R.drawable.image_connection_screen_apmulti_cam);
                this.mConnectionInstructionLayout.setOnClickListener(apMultiStartClickListener);
                return;
            }
        } else {
            StringsKt__AppendableKt.trace$1();
            this.mConnectionInstructionButton.setText(R.string.STRID_guide_to_connect);
            this.mConnectionInstructionButton.setOnClickListener(apMultiGuideClickListener);
            this.mConnectionInstructionImage.setImageResource(R.drawable.image_connection_screen_apmulti_no_ap);
            this.mConnectionInstructionLayout.setOnClickListener(apMultiGuideClickListener);
            return;
        }
    }

    @Override
    public final void update() {
        // Drops refreshes that arrive after destroy(), such as ones posted to the UI thread before
        // teardown.
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace();
        boolean isLaunchedBySplash = false;
        if (this.mActivity.getIntent() != null) {
            // Stays false when the activity has no intent or the extra is absent.
            isLaunchedBySplash = this.mActivity.getIntent().getBooleanExtra("isLaunchedBySplashActivity", false);
        }
        StringsKt__AppendableKt.trace$1();
        // Mirrors the start-remote-control test in updateConnectionInstruction. If the screen was
        // opened from the splash screen and a camera exists, or an unpaired device is usable with
        // protocol 2, the instruction screen is skipped and the multi activity starts at once.
        if (isLaunchedBySplash && (!CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All).isEmpty() || (WifiPairingUtil.sInstance.hasNotPairedDevice() && CameraManagerUtil.getApMultiProtocol() == 2))) {
            this.mMultiActivityStarter.startMultiActivity();
            return;
        }
        this.mDeviceListView.setVisibility(View.GONE);
        this.mConnectionInstructionLayout.setVisibility(View.VISIBLE);
        // Picks the status path by the current Wi-Fi state. Both paths post their work, so the
        // SSID line and the button target change only after this method returns.
        if (WifiUtil.isWifiConnected()) {
            onApConnected();
        } else {
            onApDisconnected();
        }
        // Set directly here, so the button is visible before the posted status update runs.
        this.mConnectionInstructionButton.setVisibility(View.VISIBLE);
    }
}
