/*
 * Static helpers for the location info transfer feature. They read the target camera's address and
 * name from the default shared preferences, where an empty address means no camera is configured,
 * and check that address against the adapter's bonded devices. They also turn service-changed
 * broadcast intents into short status text. startService and stopService call the system only when
 * LocationInfoTransferService.isRunning does not already match the wanted state.
 */
package com.draratro.playmemories.mobile.bluetooth.locationinfotransfer;

import android.annotation.SuppressLint;
import android.app.ForegroundServiceStartNotAllowedException;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeUtil;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.service.location.LocationInfoTransferService;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public final class LocationInfoTransferUtil {
    /**
     * Resolves a string resource through the application instance, so callers need no Context of
     * their own.
     */
    public static String idToString(final int id) {
        return App.mInstance.getResources().getString(id);
    }
    
    /**
     * インテントから通知するべきメッセージを取得する。
     */
    public static String getShortMessageFromIntent(final Intent intent) {
        // A null intent, an intent without an action, or any action other than the service-changed
        // one all give an empty string.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return "";
        }
        
        if (!"action_location_info_service_changed".equals(intent.getAction())) {
            return "";
        }
        
        {
            // The status key travels in the extra named "extra", and each case maps it to resource
            // text.
            final String extra = intent.getStringExtra("extra");
            switch (extra) {
                // The four stopped states join the stopped-status text and a hint with a colon,
                // e.g. stopped text + ":" + the turn-on-Bluetooth-and-location hint.
                case "extra_location_and_bluetooth_not_available": {
                    // 状態：停止中: Bluetooth、位置情報をONにしてください。
                    return idToString(R.string.STRID_status_stopped) + ":" + idToString(R.string.STRID_location_info_transfer_turn_on_bluetooth_and_location_short);
                }
                case "extra_bluetooth_not_available": {
                    // 状態：停止中: BluetoothをONにしてください。
                    return idToString(R.string.STRID_status_stopped) + ":" + idToString(R.string.STRID_location_info_transfer_turn_on_bluetooth_short);
                }
                case "extra_location_not_available": {
                    // 状態：停止中: 位置情報をONにしてください。
                    return idToString(R.string.STRID_status_stopped) + ":" + idToString(R.string.STRID_location_info_transfer_turn_on_location_short);
                }
                case "extra_pairng_again": {
                    // 状態：停止中: カメラとペアリングしてください。
                    return idToString(R.string.STRID_status_stopped) + ":" + idToString(R.string.STRID_location_info_transfer_pair_again_short);
                }
                // All three searching variants and the service-started state map to the same
                // searching text.
                case "extra_searching":
                case "extra_searching_by_background_start":
                case "extra_searching_without_location_or_bluetooth_permission":
                case "extra_service_started": {
                    //接続先カメラを検索中です。
                    return idToString(R.string.STRID_location_info_transfer_searching_configured_camera_short);
                }
                case "extra_sending_location_info": {
                    //接続先カメラと通信しています。
                    return idToString(R.string.STRID_location_info_transfer_communicating_with_configured_camera_short);
                }
                // A stopped service reports the plain OFF label, without the stopped prefix.
                case "extra_service_stopped": {
                    return idToString(R.string.STRID_CMN_OFF);
                }
                // An unknown extra trips the debug assertion and then falls back to an empty
                // string.
                default: {
                    AdbAssert.shouldNeverReachHere();
                    return "";
                }
            }
        }
    }

    /**
     * Returns an empty string when no camera has been stored. clearConfiguredCamera and the unbond
     * action in DeviceSelectionActivity reset it to that value.
     */
    public static String getConfiguredCameraAddress() {
        return SharedPreferenceReaderWriter.getInstance(App.mInstance).getString("defaultSharedPreference", EnumSharedPreference.LocationInfoTransferTargetCameraAddress.getKey(), "");
    }

    public static String getConfiguredCameraName() {
        return SharedPreferenceReaderWriter.getInstance(App.mInstance).getString("defaultSharedPreference", EnumSharedPreference.LocationInfoTransferTargetCameraName.getKey(), "");
    }

    /** Forgets the configured camera: its stored address and name become "". */
    public static void clearConfiguredCamera() {
        SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.LocationInfoTransferTargetCameraAddress, "");
        SharedPreferenceReaderWriter.getInstance(App.mInstance).putString(EnumSharedPreference.LocationInfoTransferTargetCameraName, "");
    }

    /**
     * "Configured" means only that the stored address is non-empty. It does not check bonding;
     * isConfiguredCameraCredentialAvailable adds that check.
     */
    public static boolean isCameraConfigured() {
        return !TextUtils.isEmpty(SharedPreferenceReaderWriter.getInstance(App.mInstance).getString("defaultSharedPreference", EnumSharedPreference.LocationInfoTransferTargetCameraAddress.getKey(), ""));
    }

    /**
     * Returns true only when a stored address exists and equals the address of one of the
     * adapter's bonded devices. A missing adapter or an empty bonded set gives false.
     */
    public static boolean isConfiguredCameraCredentialAvailable() {
        if (!isCameraConfigured()) {
            return false;
        }

        @SuppressLint("MissingPermission")
        final BluetoothAdapter adapter = BluetoothLeUtil.getAdapter();
        if (null == adapter || adapter.getBondedDevices().isEmpty()) {
            return false;
        }
        @SuppressLint("MissingPermission")
        final Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
        for (BluetoothDevice bluetoothDevice : bondedDevices) {
            if (getConfiguredCameraAddress().equals(bluetoothDevice.getAddress())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false when the setting has never been saved.
     */
    public static boolean isSettingOn() {
        return SharedPreferenceReaderWriter.getInstance(App.mInstance).getBoolean("defaultSharedPreference", EnumSharedPreference.LocationInfoTransferSetting.getKey(), false);
    }

    /**
     * Does nothing if the service is already running. Otherwise it posts the start to the UI
     * thread, as a foreground service start on Android 12 and later, and as a plain start below
     * that.
     */
    public static void startService(final Context context) {
        if (LocationInfoTransferService.isRunning()) {
            return; // すでにサービスは起動している
        }
        final Intent serviceIntent = new Intent(App.mInstance, LocationInfoTransferService.class);
        if (BuildImage.isAndroid12OrLater()) { // Android12以降はフォアグラウンドサービスとして起動する
            ThreadUtil.runOnUiThread(() -> {
                try {
                    // On Android 12 and later the system can refuse a foreground start with
                    // ForegroundServiceStartNotAllowedException. It is caught here, so the service
                    // just does not start and nothing is thrown to the caller.
                    context.startForegroundService(serviceIntent);
                } catch (final ForegroundServiceStartNotAllowedException e) { e.toString(); StringsKt__AppendableKt.warning();}
            });
        } else {
            ThreadUtil.runOnUiThread(() -> context.startService(serviceIntent));
        }
    }

    /**
     * Returns true when a stop was requested and false when the service was not running, so
     * callers can tell the two cases apart.
     */
    public static boolean stopService(final Context context) {
        if (!LocationInfoTransferService.isRunning()) {
            return false; // そもそもサービスが動いていない
        }
        final Intent serviceIntent = new Intent(context, LocationInfoTransferService.class);
        context.stopService(serviceIntent);
        return true;
    }
}
