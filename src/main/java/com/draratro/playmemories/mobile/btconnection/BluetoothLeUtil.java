/*
 * Static helpers around the platform Bluetooth LE stack and the camera's byte formats. getAdapter
 * resolves the adapter from the application context, and every scan helper fetches it again,
 * returning quietly when the adapter or its LE scanner is absent. getPayloadFromLocation builds a
 * fixed-size location record whose size and header depend on the camera info ordinal. It leaves
 * coordinates and UTC time to setLocationAndTime and, for the larger form, appends time zone
 * offsets. Other helpers parse advertisement data and check bonding, Wi-Fi handover, location age
 * and a manufacturer-specific pairing workaround.
 */
package com.draratro.playmemories.mobile.btconnection;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.location.Location;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.btconnection.internal.utility.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class BluetoothLeUtil {
    /**
     * Returns null, after reporting through shouldNeverReachHere, when LE is unsupported or the
     * system service is missing, so callers must handle null.
     */
    public static BluetoothAdapter getAdapter() {
        if (!isLeSupported()) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("BLE is not available");
        } else {
            BluetoothManager bluetoothManager = (BluetoothManager) AppSurrogate.APP_SURROGATE_INSTANCE.mMultiDexApplication.getSystemService("bluetooth");
            if (bluetoothManager == null) {
                SmartphoneSyncSettingUtil.shouldNeverReachHere("BluetoothManager is null");
            } else {
                return bluetoothManager.getAdapter();
            }
        }
        return null;
    }

    /**
     * Ordinal 0 gives a 91-byte buffer and ordinal 1 a 95-byte buffer; any other ordinal yields
     * null.
     */
    public static byte[] getPayloadFromLocation(final Location location, final EnumCameraInfo cameraInfo) {
        byte[] payload;
        switch (cameraInfo.ordinal()) {
            case 0: {
                payload = new byte[91];
                break;
            }
            case 1: {
                payload = new byte[95];
                break;
            }
            default: {
                SmartphoneSyncSettingUtil.shouldNeverReachHere("cameraInfo is illegal");
                payload = null;
                break;
            }
        }
        // With no location the zero-filled buffer comes back at full size.
        if (location == null) {
            return payload;
        }
        payload[0] = 0;
        switch (cameraInfo.ordinal()) {
            case 0: {
                // Byte 1 equals the buffer size minus two in both forms: 91 - 2 = 89 here, and 95
                // - 2 = 93 below.
                payload[1] = 89;
                break;
            }
            case 1: {
                payload[1] = 93;
                break;
            }
            default: {
                SmartphoneSyncSettingUtil.shouldNeverReachHere("cameraInfo is illegal.");
                break;
            }
        }
        // Bytes 2 to 10 are constant, except byte 5, which depends on the camera info.
        payload[2] = 8;
        payload[3] = 2;
        payload[4] = -4;
        switch (cameraInfo.ordinal()) {
            case 0: {
                payload[5] = 0;
                break;
            }
            case 1: {
                payload[5] = 3;
                break;
            }
            default: {
                SmartphoneSyncSettingUtil.shouldNeverReachHere("cameraInfo is illegal.");
                break;
            }
        }
        payload[6] = 0;
        payload[7] = 0;
        payload[8] = 16;
        payload[9] = 16;
        payload[10] = 16;
        switch (cameraInfo.ordinal()) {
            case 0: {
                // Coordinates and time fill bytes 11 to 25, and the rest of the 91 bytes stay
                // zero.
                setLocationAndTime(payload, location, cameraInfo);
                return payload;
            }
            case 1: {
                setLocationAndTime(payload, location, cameraInfo);
                if (payload.length < 95) {
                    SmartphoneSyncSettingUtil.shouldNeverReachHere("payload length is illegal.");
                    return payload;
                }
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).setTimeZone(TimeZone.getTimeZone("UTC"));
                // Time zone offset and daylight saving offset, both in minutes
                final int timeZoneOffset = TimeZone.getDefault().getRawOffset() / 60000;
                // Both offsets are whole minutes, and DST savings count only when the default zone
                // is in daylight time now, not at the fix time. For example, a UTC+9 zone without
                // DST gives 540 and 0.
                final int daylightSavingOffset = TimeZone.getDefault().inDaylightTime(new Date()) ? TimeZone.getDefault().getDSTSavings() / 60000 : 0;
                // Each offset is written as a big-endian signed 16-bit value, at bytes 91-92 and
                // 93-94, the last four bytes of the 95-byte buffer.
                System.arraycopy(ByteBuffer.allocate(2).putShort((short) timeZoneOffset).array(), 0, payload, 91, 2);
                System.arraycopy(ByteBuffer.allocate(2).putShort((short) daylightSavingOffset).array(), 0, payload, 93, 2);
                return payload;
            }
            default: {
                SmartphoneSyncSettingUtil.shouldNeverReachHere("cameraInfo is illegal.");
                return payload;
            }
        }
    }

    /**
     * Walks length-prefixed structures, where each length byte counts the type byte plus its data.
     * It stops at a zero length, at the end of the array, or at a structure that would run past
     * the end, and returns the data of the first structure whose type matches, or an empty array.
     * Example: {3, 9, 65, 66} with type 9 has length 3, 0 + 3 < 4, so it returns {65, 66}.
     */
    public static byte[] getSpecificValueFromAdvertiseData(final byte[] data, final byte type) { if (data.length < 1) return new byte[0]; for (int i = 0; i < data.length && data[i] != 0; i += (data[i] & 0xFF) + 1) { final int length = data[i] & 0xFF; if (i + length >= data.length) break; if (type == data[i + 1]){ byte[] ret = new byte[length - 1]; for (int j = i + 2; j <= i + length; j++) { ret[j - i - 2] = data[j]; } return ret; } } return new byte[0]; }

    public static boolean isAvailableWifiHandover(final BluetoothLeDevice bluetoothLeDevice) {
        if (bluetoothLeDevice == null) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere("device == null");
            return false;
        }
        final ManufacturerData mManufacturerData = bluetoothLeDevice.mManufacturerData;
        // Handover counts only when the manufacturer data marks the function both supported and
        // enabled.
        final boolean isEnable = mManufacturerData.isFunctionSupported(EnumBleFunction.WifiHandover) && mManufacturerData.isFunctionEnabled(EnumBleFunction.WifiHandover);
        AdbLog.trace("isEnable = " + isEnable);
        return isEnable;
    }

    public static boolean isBonded(final BluetoothLeDevice bluetoothLeDevice) {
        // A null device counts as not bonded.
        return bluetoothLeDevice != null && bluetoothLeDevice.mBluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    @SuppressLint(value = { "InlinedApi" })
    public static boolean isLeSupported() {
        return AppSurrogate.APP_SURROGATE_INSTANCE.mMultiDexApplication.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le");
    }

    /**
     * Age is measured on the elapsed-realtime clock, so wall-clock changes do not affect it. Ten
     * or more whole seconds counts as old: 9.9 s truncates to 9 and is fresh. The location must be
     * non-null.
     */
    public static boolean isOldLocationTime(final Location location) {
        final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        AdbLog.trace("Location time lag is " + TimeUnit.NANOSECONDS.toSeconds(elapsedRealtimeNanos - location.getElapsedRealtimeNanos()) + " second");
        return 10L <= TimeUnit.NANOSECONDS.toSeconds(elapsedRealtimeNanos - location.getElapsedRealtimeNanos());
    }

    /**
     * True only on API level 30 or later when the lower-cased manufacturer string contains one of
     * three brand names; an empty or null manufacturer gives false.
     */
    public static boolean isPairingWorkaroundNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final String manufacturer = Build.MANUFACTURER;
            final boolean empty = TextUtils.isEmpty(manufacturer);
            boolean isRealme = false;
            final boolean isOppo = !empty && manufacturer.toLowerCase().contains("oppo");
            final boolean isOnePlus = !TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().contains("oneplus");
            if (!TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().contains("realme")) {
                isRealme = true;
            }
            return isOppo || isOnePlus || isRealme;
        }
        return false;
    }

    public static void setLocationAndTime(byte[] payload, Location location, final EnumCameraInfo cameraInfo) {
        // Writes nothing when the buffer is shorter than its form needs (91 bytes for ordinal 0,
        // 95 for ordinal 1) or when the ordinal is anything else.
        switch (cameraInfo.ordinal()) {
            default: {
                SmartphoneSyncSettingUtil.shouldNeverReachHere("payload length is illegal.");
                return;
            }
            case 1: {
                if (payload.length < 95) {
                    SmartphoneSyncSettingUtil.shouldNeverReachHere("payload length is illegal.");
                    return;
                }
                break;
            }
            case 0: {
                if (payload.length < 91) {
                    SmartphoneSyncSettingUtil.shouldNeverReachHere("payload length is illegal.");
                    return;
                }
                break;
            }
        }
        // Degrees are scaled by 10^7 and truncated to int, big-endian: latitude 35.6812345 becomes
        // 356812345 at bytes 11-14, and longitude follows at 15-18.
        System.arraycopy(ByteBuffer.allocate(4).putInt((int)(location.getLatitude() * 10000000.0)).array(), 0, payload, 11, 4);
        System.arraycopy(ByteBuffer.allocate(4).putInt((int)(location.getLongitude() * 10000000.0)).array(), 0, payload, 15, 4);
        final Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        instance.setTime(new Date(location.getTime()));
        // Fields 1, 2, 5, 11, 12 and 13 are Calendar YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY,
        // MINUTE and SECOND, all in UTC. The year takes two bytes and each other field one.
        System.arraycopy(ByteBuffer.allocate(2).putShort((short)instance.get(1)).array(), 0, payload, 19, 2);
        // Calendar months start at 0, so one is added to store 1 to 12.
        payload[21] = (byte)(instance.get(2) + 1);
        payload[22] = (byte)instance.get(5);
        payload[23] = (byte)instance.get(11);
        payload[24] = (byte)instance.get(12);
        payload[25] = (byte)instance.get(13);
    }

    public static void flushPendingScanResults(final ScanCallback scanCallback) {
        // Does nothing when the adapter or its LE scanner is unavailable.
        if (getAdapter() == null || getAdapter().getBluetoothLeScanner() == null) {
            return;
        }
        getAdapter().getBluetoothLeScanner().flushPendingScanResults(scanCallback);
    }

    public static void startLeScanWithLowPower(final ScanCallback callback) {
        if (getAdapter() == null) {
            AdbLog.warning("Bluetooth adapter is null.");
            return;
        }
        if (getAdapter().getBluetoothLeScanner() == null) {
            AdbLog.warning("Bluetooth LE scanner is null.");
            return;
        }
        // Scan mode 0 is the platform's low-power mode.
        final ScanSettings build = new ScanSettings.Builder().setScanMode(0).build();
        AdbLog.trace();
        // Matches any advertisement carrying manufacturer-specific data under id 301, whatever its
        // content, since the data given is empty.
        final ScanFilter build2 = new ScanFilter.Builder().setManufacturerData(301, new byte[0]).build();
        final ArrayList<ScanFilter> list = new ArrayList<ScanFilter>();
        list.add(build2);
        getAdapter().getBluetoothLeScanner().startScan(list, build, callback);
        AdbLog.trace("LowPower scan is started");
    }

    public static void stopLeScan(final ScanCallback scanCallback) {
        // Any exception from the platform is caught and reported rather than thrown, so callers
        // such as pauseScan go on.
        try {
            if (getAdapter() == null) {
                return;
            }
            if (getAdapter().getBluetoothLeScanner() == null) {
                return;
            }
            getAdapter().getBluetoothLeScanner().stopScan(scanCallback);
        }
        catch (Exception ex) {
            SmartphoneSyncSettingUtil.shouldNeverReachHere(ex);
        }
    }
}
