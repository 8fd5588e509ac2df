/*
 * Wraps one scanned Bluetooth LE device. The constructor splits the raw advertisement bytes into
 * records through BluetoothUtil, builds ManufacturerData from the record of type -1, and keeps the
 * signal strength. Name, address and bonding go through the platform BluetoothDevice, and
 * setDeviceLost records lost signals. toString prints the address, name, RSSI, two manufacturer
 * flags and two manufacturer bytes in binary.
 */
package com.draratro.playmemories.mobile.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;

public class BluetoothLeDevice {
    public BluetoothDevice mBluetoothDevice;
    public ManufacturerData mManufacturerData;
    public Payload mPayload;
    /**
     * Volatile, so threads that read it without taking the object lock still see the value set by
     * setDeviceLost.
     */
    public volatile boolean mIsSignalLost;
    public int mRssi;
    /**
     * Nothing shown here resets this count; it only grows.
     */
    public int mSignalLostTimes;

    public class Payload {
        public byte[] mLocalNameRecord;
        public byte[] mManufacturerRecord;

        public Payload(byte[] advertiseData) {
            BluetoothUtil.getSpecificValueFromAdvertiseData(advertiseData, (byte) 1);
            // The record of type 9 is kept as the local name and the record of type -1 as the
            // manufacturer record.
            this.mLocalNameRecord = BluetoothUtil.getSpecificValueFromAdvertiseData(advertiseData, (byte) 9);
            this.mManufacturerRecord = BluetoothUtil.getSpecificValueFromAdvertiseData(advertiseData, (byte) -1);
        }
    }

    public BluetoothLeDevice(BluetoothDevice bluetoothDevice, byte[] advertiseData, int rssi) {
        this.mBluetoothDevice = bluetoothDevice;
        this.mPayload = new Payload(advertiseData);
        // The payload must be parsed first, because ManufacturerData reads the manufacturer record
        // from it.
        this.mManufacturerData = new ManufacturerData(this.mPayload.mManufacturerRecord);
        this.mRssi = rssi;
    }

    public boolean createBond() {
        // The platform returns false if bonding cannot start, and true if bonding will begin
        // asynchronously.
        boolean createBond = this.mBluetoothDevice.createBond();
        GooglePlayServicesSettingUtil.trace(Boolean.valueOf(createBond));
        return createBond;
    }

    public String getMacAddress() {
        return this.mBluetoothDevice.getAddress();
    }

    public String getName() {
        byte[] localName = this.mPayload.mLocalNameRecord;
        // The name from the advertisement wins. Otherwise the name the platform reports is used,
        // or an empty string if that name is null or empty.
        if (localName != null) {
            return new String(localName);
        }
        return !TextUtils.isEmpty(this.mBluetoothDevice.getName()) ? this.mBluetoothDevice.getName() : "";
    }

    public synchronized void setDeviceLost() {
        GooglePlayServicesSettingUtil.trace();
        this.mIsSignalLost = true;
        this.mSignalLostTimes++;
    }

    @Override
    public String toString() {
        // The manufacturer record must be non-null and at least 11 bytes long, because bytes 9 and
        // 10 are read below.
        String summary = GeneratedOutlineSupport.outline28(GeneratedOutlineSupport.outline16(GeneratedOutlineSupport.outline20(GeneratedOutlineSupport.outline25("").append(getMacAddress()).append("/").append(getName()).append("/"), this.mRssi, "dB"), "\n"), "supported:").append(this.mManufacturerData.isFunctionEnabled(EnumBleFunction.RemotePowerOnOff)).toString();
        StringBuilder sb = GeneratedOutlineSupport.outline28(summary, "/cameraOn:");
        sb.append(this.mManufacturerData.mIsCameraOn);
        String summaryLine = GeneratedOutlineSupport.outline16(sb.toString(), "\n");
        // Manufacturer record bytes 9 and 10 as zero-padded binary
        String binaryString = Integer.toBinaryString(this.mPayload.mManufacturerRecord[9]);
        // Pads to eight digits, so byte 5 gives "101" and then "00000101". A negative byte is
        // sign-extended and prints as 32 digits.
        while (binaryString.length() < 8) {
            binaryString = GeneratedOutlineSupport.outline16("0", binaryString);
        }
        String withFirstByte = GeneratedOutlineSupport.outline17(summaryLine, binaryString, "/");
        String secondBinaryString = Integer.toBinaryString(this.mPayload.mManufacturerRecord[10]);
        while (secondBinaryString.length() < 8) {
            secondBinaryString = GeneratedOutlineSupport.outline16("0", secondBinaryString);
        }
        return GeneratedOutlineSupport.outline16(withFirstByte, secondBinaryString);
    }
}
