/*
 * Runs the location-info-transfer settings screen. It binds views from the given activity and
 * keeps a shared-preference flag in step with a switch. It starts or stops the transfer service as
 * that flag changes. The constructor wires the listeners and a local broadcast receiver, clears
 * the stored target camera when its credential is unavailable, then calls updateView. updateView
 * rebuilds every view from LocationInfoTransferUtil rather than from widget state. destroy
 * releases the listeners, pending runnable, dialog and receiver that the constructor and later
 * calls set up.
 */
package com.draratro.playmemories.mobile.bluetooth.locationinfotransfer;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil;
import com.draratro.playmemories.mobile.bluetooth.PairingHistoryUtil;
import com.draratro.playmemories.mobile.btconnection.ManufacturerData;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.permission.PermissionUtil;
import com.draratro.playmemories.mobile.service.location.LocationInfoTransferService;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.Iterator;
import java.util.Map;

public final class SettingController {
    public final Activity mActivity;
    public final Button mButton;
    /**
     * Holds at most one background-location dialog: showBackgroundLocationDialog dismisses the
     * previous one before replacing it, and destroy dismisses and clears it.
     */
    public AlertDialog mDialog;
    public final TextView mInstructionText;
    public final LinearLayout mLinearLayout;
    public final TextView mTargetCameraName;
    public final TextView mTargetCameraStatus;
    public final TextView mTips;
    public final Switch mSwitch;

    /**
     * Bound to the main looper so the delayed switch re-enable runs on the UI thread, where view
     * calls must happen.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Registered in the constructor through LocalBroadcastManager for
     * "action_location_info_service_changed"; each service status intent is turned into short
     * status text, and a null intent only hits the assert and leaves the text unchanged.
     */
    public final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent == null) {
                AdbAssert.shouldNeverReachHere();
            } else {
                SettingController.this.mTargetCameraStatus.setText(LocationInfoTransferUtil.getShortMessageFromIntent(intent));
            }
        }
    };
    /**
     * Posted 3000 ms after the switch is turned off, and removed in destroy so it cannot touch the
     * switch after teardown.
     */
    public final Runnable mSwitchEnableRunnable = new Runnable() {
        @Override
        public final void run() {
            if (SettingController.this.mSwitch != null) {
                SettingController.this.mSwitch.setEnabled(true);
            }
        }
    };

    public SettingController(Activity activity) {
        this.mActivity = activity;
        this.mButton = (Button) activity.findViewById(R.id.location_info_transfer_setting_list_button);
        this.mSwitch = (Switch) activity.findViewById(R.id.location_info_transfer_setting_list_switch);
        this.mInstructionText = (TextView) activity.findViewById(R.id.location_info_transfer_setting_instruction);
        this.mInstructionText.setText(activity.getString(R.string.STRID_location_info_transfer_description2));
        this.mLinearLayout = (LinearLayout) activity.findViewById(R.id.location_info_transfer_setting_layout);
        this.mTargetCameraName = (TextView) activity.findViewById(R.id.location_info_transfer_setting_configured_camera_name);
        this.mTargetCameraStatus = (TextView) activity.findViewById(R.id.location_info_transfer_setting_configured_camera_status);
        this.mTips = (TextView) activity.findViewById(R.id.location_info_tips);
        this.mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Turning the switch off disables it for 3 seconds, so it cannot be flipped
                // straight back on while the service is being stopped by updateView.
                if (!isChecked) {
                    // Keep the switch disabled for a moment after turning it off
                    SettingController.this.mSwitch.setEnabled(false);
                    SettingController.this.mHandler.postDelayed(SettingController.this.mSwitchEnableRunnable, 3000L);
                }
                // The preference is only written below, so isSettingOn still returns the old value
                // here; this branch therefore catches an off-to-on change and offers the
                // permission dialog. If the activity is null or finishing, it returns before the
                // preference is saved.
                if (!LocationInfoTransferUtil.isSettingOn() && isChecked) {
                    if (SettingController.this.mActivity == null || SettingController.this.mActivity.isFinishing()) {
                        return;
                    }
                    SettingController.this.showBackgroundLocationDialog();
                }
                // updateView then calls setChecked with the value just stored; CompoundButton only
                // notifies listeners when the checked state changes, so this does not re-enter the
                // listener.
                SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean(EnumSharedPreference.LocationInfoTransferSetting, isChecked);
                SettingController.this.updateView();
            }
        });
        this.mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Finishes this activity after opening device selection, so this screen is rebuilt
                // when the user comes back.
                SettingController.this.mActivity.startActivity(new Intent(SettingController.this.mActivity, (Class<?>) DeviceSelectionActivity.class));
                SettingController.this.mActivity.finish();
            }
        });
        // Underline the tips text
        this.mTips.setPaintFlags(this.mTips.getPaintFlags() | 8);
        this.mTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingController.this.showBackgroundLocationDialog();
            }
        });
        // The label is chosen before the credential check below, so it reflects the camera
        // configuration as it was before any clearing.
        if (LocationInfoTransferUtil.isCameraConfigured()) {
            this.mButton.setText(R.string.STRID_location_info_transfer_change_camera2);
        } else {
            this.mButton.setText(R.string.STRID_location_info_transfer_set_camera);
        }
        LocalBroadcastManager.getInstance(this.mActivity).registerReceiver(this.mBroadcastReceiver, new IntentFilter("action_location_info_service_changed"));
        // A configured camera whose credential is no longer available has its stored address and
        // name overwritten with empty strings before the first updateView.
        if (LocationInfoTransferUtil.isCameraConfigured() && !LocationInfoTransferUtil.isConfiguredCameraCredentialAvailable()) {
            SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.LocationInfoTransferTargetCameraAddress, "");
            SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.LocationInfoTransferTargetCameraName, "");
        }
        updateView();
    }

    /**
     * Reverses the registrations made in the constructor and drops the pending re-enable runnable
     * and any open dialog.
     */
    public final void destroy() {
        this.mSwitch.setOnCheckedChangeListener(null);
        this.mButton.setOnClickListener(null);
        this.mHandler.removeCallbacks(this.mSwitchEnableRunnable);
        if (this.mDialog != null) {
            this.mDialog.dismiss();
            this.mDialog = null;
        }
        LocalBroadcastManager.getInstance(this.mActivity).unregisterReceiver(this.mBroadcastReceiver);
    }

    /**
     * Does nothing unless PermissionUtil recommends background location. A null dialog from the
     * factory leaves mDialog null after any old dialog has been dismissed.
     */
    public final void showBackgroundLocationDialog() {
        if (PermissionUtil.isBackgroundLocationPermissionRecommended()) {
            if (this.mDialog != null) {
                this.mDialog.dismiss();
                this.mDialog = null;
            }
            AlertDialog createBackgroundLocationPermissionDialog = PermissionUtil.createBackgroundLocationPermissionDialog(this.mActivity);
            if (createBackgroundLocationPermissionDialog != null) {
                this.mDialog = createBackgroundLocationPermissionDialog;
                this.mDialog.show();
            }
        }
    }

    /**
     * Rebuilds the screen from LocationInfoTransferUtil.isSettingOn. When on, it hides the
     * instruction, shows the camera panel, starts the service if a camera is configured and fills
     * in the status. When off, it reverses the visibility and stops the service.
     */
    public final void updateView() {
        boolean isSettingOn = LocationInfoTransferUtil.isSettingOn();
        this.mSwitch.setChecked(isSettingOn);
        View view3 = this.mLinearLayout;
        View view4 = this.mInstructionText;
        Activity activity = this.mActivity;
        if (isSettingOn) {
            view4.setVisibility(View.GONE);
            view3.setVisibility(View.VISIBLE);
            // With no stored name, the text depends on the service. If the service is running it
            // asks the user to pair again; otherwise it reports that no camera is configured. The
            // status line is hidden in both cases.
            if (TextUtils.isEmpty(LocationInfoTransferUtil.getConfiguredCameraName())) {
                if (LocationInfoTransferService.isRunning()) {
                    this.mTargetCameraName.setText(R.string.STRID_location_info_transfer_pair_again_short);
                } else {
                    this.mTargetCameraName.setText(R.string.STRID_location_info_transfer_no_camera_configured);
                }
                this.mTargetCameraStatus.setVisibility(View.GONE);
            } else {
                this.mTargetCameraName.setText(LocationInfoTransferUtil.getConfiguredCameraName());
                this.mTargetCameraStatus.setVisibility(View.VISIBLE);
                ImageView imageView = (ImageView) activity.findViewById(R.id.location_info_transfer_setting_configured_camera_icon);
                // Scans paired devices that support the function for one whose address equals the
                // configured address. The first match sets the icon to device_alpha whatever its
                // manufacturer data holds, and no match leaves the icon unchanged.
                Iterator<Map.Entry<BluetoothDevice, ManufacturerData>> it2 = PairingHistoryUtil.getDeviceSupportingFunction().entrySet().iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Map.Entry<BluetoothDevice, ManufacturerData> next = it2.next();
                    if (next.getKey().getAddress().equals(LocationInfoTransferUtil.getConfiguredCameraAddress())) {
                        BluetoothAppUtil.getDeviceResourceIdFromManufacturerData(next.getValue());
                        imageView.setImageResource(R.drawable.device_alpha);
                        break;
                    }
                }
            }
            // The service is started only when a camera is configured, even though the panel is
            // shown whenever the setting is on.
            if (LocationInfoTransferUtil.isCameraConfigured()) {
                LocationInfoTransferUtil.startService(activity);
            }
            Intent intent;
            // Builds an intent shaped like the service broadcast, with the same action and
            // sCurrentStatus under "extra". getShortMessageFromIntent then formats the current
            // status exactly as it would a received broadcast. If the service is not running, only
            // the assert runs and the status text keeps its previous value.
            if (LocationInfoTransferService.isRunning()) {
                intent = new Intent("action_location_info_service_changed");
                intent.putExtra("extra", LocationInfoTransferService.sCurrentStatus);
            } else {
                AdbAssert.shouldNeverReachHere();
                intent = null;
            }
            if (intent == null) {
                AdbAssert.shouldNeverReachHere();
            } else {
                this.mTargetCameraStatus.setText(LocationInfoTransferUtil.getShortMessageFromIntent(intent));
            }
        } else {
            view4.setVisibility(View.VISIBLE);
            view3.setVisibility(View.GONE);
            LocationInfoTransferUtil.stopService(activity);
        }
        // The tips link appears only when background location is recommended and the setting is
        // on; isSettingOn is read again here.
        if (PermissionUtil.isBackgroundLocationPermissionRecommended()) {
            this.mTips.setVisibility(!LocationInfoTransferUtil.isSettingOn() ? View.GONE : View.VISIBLE);
        } else {
            this.mTips.setVisibility(View.GONE);
        }
    }
}
