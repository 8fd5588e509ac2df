/*
 * Static wrappers for older callers. Most calls pass straight to BluetoothLeUtil or
 * BluetoothGattUtil with the same arguments. Each characteristic getter looks up one GATT service
 * by its full UUID, then a characteristic inside it by UUID prefix through
 * BluetoothGattUtil.findCharacteristic. A null gatt makes every getter return null. The class has
 * no instances.
 */
package com.draratro.playmemories.mobile.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanCallback;
import android.location.Location;

import com.draratro.playmemories.mobile.btconnection.BluetoothLeUtil;
import com.draratro.playmemories.mobile.btconnection.EnumCameraInfo;
import com.draratro.playmemories.mobile.btconnection.internal.BluetoothGattUtil;

import java.util.Arrays;
import java.util.UUID;

/**
 * Bluetooth helpers of the older command utilities: the adapter, the camera's characteristics on
 * an open GATT client, and the values read from or written to them, as btconnection defines them.
 */
public final class BluetoothUtil {
    public static BluetoothAdapter getAdapter() {
        return BluetoothLeUtil.getAdapter();
    }

    public static boolean isLeSupported() {
        return BluetoothLeUtil.isLeSupported();
    }

    public static boolean isBleEnabled() {
        // A device without Bluetooth gives a null adapter and so false, before isEnabled is
        // reached. The adapter is fetched twice.
        return getAdapter() != null && getAdapter().isEnabled();
    }

    public static boolean isBonded(final BluetoothLeDevice device) {
        // A null device gives false. Only a finished bond counts, so a device still bonding gives
        // false.
        return device != null && device.mBluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    public static void flushPendingScanResults(final ScanCallback scanCallback) {
        BluetoothLeUtil.flushPendingScanResults(scanCallback);
    }

    public static void stopLeScan(final ScanCallback scanCallback) {
        BluetoothLeUtil.stopLeScan(scanCallback);
    }

    public static byte[] getSpecificValueFromAdvertiseData(final byte[] data, final byte type) {
        return BluetoothLeUtil.getSpecificValueFromAdvertiseData(data, type);
    }

    public static String getWifiInfo(final BluetoothGattCharacteristic characteristic) {
        return BluetoothGattUtil.getWifiInfo(characteristic);
    }

    /** True for the value with which the camera tells that it has turned location transfer off. */
    public static boolean isLocationTransferDisabled(final BluetoothGattCharacteristic characteristic) {
        // Needs two things: a UUID with the same prefix that getCameraLocationNotifyCharacteristic
        // matches, and a value equal byte for byte to LOCATION_TRANSFER_DISABLE. A null
        // characteristic gives false, and so does a null value, because Arrays.equals is false for
        // null against a non-null array.
        return characteristic != null && BluetoothGattUtil.characteristicUuidStartsWith(characteristic.getUuid(), "0000DD01")
                && Arrays.equals(characteristic.getValue(), BluetoothGattUtil.LOCATION_TRANSFER_DISABLE);
    }

    public static byte[] getPayloadFromLocation(final Location location,
            final com.draratro.playmemories.mobile.bluetooth.poweronoff.multi.commandutil.BluetoothCommandUtil.EnumCameraInfo cameraInfo) {
        // Maps between the two enums by position: the constant at ordinal 2 in one picks the
        // constant at index 2 in the other. Both enums must list their camera kinds in the same
        // order. An ordinal past the end of btconnection's enum throws
        // ArrayIndexOutOfBoundsException.
        return BluetoothLeUtil.getPayloadFromLocation(location, EnumCameraInfo.values()[cameraInfo.ordinal()]);
    }

    private static BluetoothGattCharacteristic find(final BluetoothGatt gatt, final String service, final String prefix) {
        // A null gatt returns null without parsing anything. UUID.fromString throws
        // IllegalArgumentException for a malformed string.
        return gatt == null ? null : BluetoothGattUtil.findCharacteristic(gatt.getService(UUID.fromString(service)), prefix);
    }

    public static BluetoothGattCharacteristic getCameraPairingCharacteristic(final BluetoothGatt gatt) {
        // The pairing characteristic has a service to itself.
        return find(gatt, "8000EE00-EE00-FFFF-FFFF-FFFFFFFFFFFF", "0000EE01");
    }

    public static BluetoothGattCharacteristic getCameraControlCharacteristic(final BluetoothGatt gatt) {
        // The control, Wi-Fi status, SSID and password getters share this service and differ only
        // in prefix.
        return find(gatt, "8000CC00-CC00-FFFF-FFFF-FFFFFFFFFFFF", "0000CC02");
    }

    public static BluetoothGattCharacteristic getCameraWifiStatusNotifyCharacteristics(final BluetoothGatt gatt) {
        return find(gatt, "8000CC00-CC00-FFFF-FFFF-FFFFFFFFFFFF", "0000CC05");
    }

    public static BluetoothGattCharacteristic getCameraWifiSsidCharacteristics(final BluetoothGatt gatt) {
        return find(gatt, "8000CC00-CC00-FFFF-FFFF-FFFFFFFFFFFF", "0000CC06");
    }

    public static BluetoothGattCharacteristic getCameraWifiPasswordCharacteristics(final BluetoothGatt gatt) {
        return find(gatt, "8000CC00-CC00-FFFF-FFFF-FFFFFFFFFFFF", "0000CC07");
    }

    public static BluetoothGattCharacteristic getCameraLocationNotifyCharacteristic(final BluetoothGatt gatt) {
        // The notify, info and feature location getters share one service.
        return find(gatt, "8000DD00-DD00-FFFF-FFFF-FFFFFFFFFFFF", "0000DD01");
    }

    public static BluetoothGattCharacteristic getCameraLocationInfoCharacteristic(final BluetoothGatt gatt) {
        return find(gatt, "8000DD00-DD00-FFFF-FFFF-FFFFFFFFFFFF", "0000DD11");
    }

    public static BluetoothGattCharacteristic getCameraLocationFeatureCharacteristic(final BluetoothGatt gatt) {
        return find(gatt, "8000DD00-DD00-FFFF-FFFF-FFFFFFFFFFFF", "0000DD21");
    }

    private BluetoothUtil() {
    }
}
