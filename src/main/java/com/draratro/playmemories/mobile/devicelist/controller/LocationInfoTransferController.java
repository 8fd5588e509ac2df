/*
 * Decides whether the location-info-transfer row is shown and what short status text it carries.
 * The row becomes visible only when Bluetooth LE is supported, the device lists a GPS or network
 * location provider, and the LocationInfoTransferEnabled preference check passes. Otherwise the
 * row is hidden. When visible, the row gets mListener as its click handler, and its text comes
 * from the running service's current status, or else from the on/off setting and whether a camera
 * is configured. mTextView, mLayout, mWiFiActivity and mContext must be non-null before
 * updateVisibility is called.
 */
package com.draratro.playmemories.mobile.devicelist.controller;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.bluetooth.locationinfotransfer.LocationInfoTransferUtil;
import com.draratro.playmemories.mobile.btconnection.BluetoothLeUtil;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.service.location.LocationInfoTransferService;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.List;

import kotlin.text.StringsKt__AppendableKt;

public final class LocationInfoTransferController {
    /**
     * Used for the preference read here and by the click handler for its dialog and launches.
     * mWiFiActivity is used for the location service lookup.
     */
    public WiFiActivity mContext;
    /**
     * The explanation dialog most recently shown by the click handler, kept so it can refuse to
     * open a second one.
     */
    public CommonCheckBoxDialog mBleDescriptionDialog;
    public RelativeLayout mLayout;
    public TextView mTextView;
    public LocationInfoTransferController$2 mListener;
    public WiFiActivity mWiFiActivity;
    /**
     * Receiver that writes the short status text from each broadcast into mTextView.
     */
    public LocationInfoTransferController$1 mBroadcastReceiver;

    // テキストを最新の状態に更新する
    @UiThread
    public final void updateVisibility() {
        final TextView text = mTextView;
        final View layout = this.mLayout;
        final Context context = this.mWiFiActivity;
        if (BluetoothLeUtil.isLeSupported()) {
            StringsKt__AppendableKt.trace();
            // getAllProviders lists every provider the device knows about, enabled or not. So this
            // tests for hardware support, not for whether location is currently switched on.
            final List<String> availableLocationProviderNameList = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).getAllProviders();
            // All three conditions must hold. For example, a device with only a passive provider
            // fails here and the row is hidden.
            if (availableLocationProviderNameList != null && !availableLocationProviderNameList.isEmpty() &&
                    (availableLocationProviderNameList.contains(LocationManager.GPS_PROVIDER) || availableLocationProviderNameList.contains(LocationManager.NETWORK_PROVIDER))
                    && Tracker$$ExternalSyntheticOutline0.m(SharedPreferenceReaderWriter.getInstance(this.mContext), EnumSharedPreference.LocationInfoTransferEnabled, "defaultSharedPreference", false)) {
                layout.setVisibility(View.VISIBLE);

                // [リスナーを登録する]
                layout.setOnClickListener(this.mListener);

                // 実行中のサービス情報があれば、そこから最新の状態を取得する。
                if (LocationInfoTransferService.isRunning()) {
                    Intent intent;
                    // Builds an intent that carries sCurrentStatus under "extra", so the status is
                    // rendered by the same getShortMessageFromIntent that the broadcast receiver
                    // uses.
                    if (LocationInfoTransferService.isRunning()) {
                        intent = new Intent("action_location_info_service_changed");
                        intent.putExtra("extra", LocationInfoTransferService.sCurrentStatus);
                    } else {
                        AdbAssert.shouldNeverReachHere();
                        intent = null;
                    }
                    if (intent != null) {
                        text.setText(LocationInfoTransferUtil.getShortMessageFromIntent(intent));
                    } else {
                        AdbAssert.shouldNeverReachHere();
                    }
                    return;
                }
                // ロケーション送信オプションの現在の設定を見る(Off なら「Off」のみ表示しておく)。
                if (!LocationInfoTransferUtil.isSettingOn()) {
                    // -> 「Off」と出す
                    text.setText(R.string.STRID_CMN_OFF);
                } else {
                    // -> 設定済みのカメラがないとき
                    if (!LocationInfoTransferUtil.isCameraConfigured()) {
                        text.setText(R.string.STRID_location_info_transfer_no_camera_configured_short);
                    }
                }
                // When the setting is on and a camera is configured, no text is set here, so the
                // row keeps whatever text it already had.
                return;
            }
        }

        // Reached when LE is unsupported or any provider or preference condition fails.
        layout.setVisibility(View.GONE);
    }
}
