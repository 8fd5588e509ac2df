/*
 * Converts a Bluetooth LE address, an address string plus a flag for a random address, between a
 * JSON object and a Java object. BluetoothDeviceAddress and BluetoothLEPairingInfo nest it through
 * REF.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class BluetoothLEDeviceAddress {
    public String address;
    public boolean isRandomDeviceAddress;

    public static class Converter implements JsonConverter<BluetoothLEDeviceAddress> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public BluetoothLEDeviceAddress fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            BluetoothLEDeviceAddress targetObj = new BluetoothLEDeviceAddress();
            targetObj.address = JsonUtil.getString(json, "address", null);
            // The flag is a primitive with a false fallback, so a missing key reads as false. An
            // object parsed without the key cannot be told apart from one that said false.
            targetObj.isRandomDeviceAddress = JsonUtil.getBoolean(json, "isRandomDeviceAddress", false);
            return targetObj;
        }

        @Override
        public JSONObject toJson(BluetoothLEDeviceAddress sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "address", sourceObj.address);
            JsonUtil.putOptional(json, "isRandomDeviceAddress", sourceObj.isRandomDeviceAddress);
            return json;
        }
    }
}
