package com.draratro.playmemories.mobile.btconnection;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

/**
 * A scanned camera: the system device, its advertisement records, the parsed manufacturer data,
 * the RSSI in dB and whether its signal has been lost.
 */
public class BluetoothLeDevice {
    public BluetoothDevice mBluetoothDevice;

    public Payload mPayload;

    public ManufacturerData mManufacturerData;

    public int mRssi;

    public volatile boolean mIsSignalLost;

    /** The records of an advertisement the app reads: local name (type 9) and manufacturer data (0xFF). */
    public static class Payload {
        public final byte[] mLocalNameRecord;

        public final byte[] mManufacturerRecord;

        public Payload(final byte[] advertiseData) {
            final byte[] name = BluetoothLeUtil.getSpecificValueFromAdvertiseData(advertiseData, (byte) 9);
            mLocalNameRecord = name.length == 0 ? null : name;
            mManufacturerRecord = BluetoothLeUtil.getSpecificValueFromAdvertiseData(advertiseData, (byte) -1);
        }
    }

    public BluetoothLeDevice(final BluetoothDevice bluetoothDevice, final byte[] advertiseData, final int rssi) {
        mBluetoothDevice = bluetoothDevice;
        mPayload = new Payload(advertiseData);
        mManufacturerData = new ManufacturerData(mPayload.mManufacturerRecord);
        mRssi = rssi;
    }

    public String getMacAddress() {
        return mBluetoothDevice.getAddress();
    }

    /** The advertised name first, else the system's name, else "". */
    public String getName() {
        if (mPayload.mLocalNameRecord != null) {
            return new String(mPayload.mLocalNameRecord);
        }
        final String name = mBluetoothDevice.getName();
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public boolean isSameDevice(final BluetoothLeDevice device) {
        return device != null && getMacAddress().equalsIgnoreCase(device.getMacAddress());
    }

    @Override
    public String toString() {
        return getMacAddress() + "/" + getName() + "/" + mRssi + "dB/version:" + Integer.toHexString(mManufacturerData.mVersion) + "/cameraOn:" + mManufacturerData.mIsCameraOn;
    }
}
