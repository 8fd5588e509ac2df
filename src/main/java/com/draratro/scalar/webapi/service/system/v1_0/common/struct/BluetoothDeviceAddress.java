/*
 * Converts a Bluetooth device address that can carry a classic address string and an LE address
 * object, reading and writing each under its own key. The LE part goes through
 * BluetoothLEDeviceAddress's converter.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class BluetoothDeviceAddress {
    public String deviceAddressClassic;
    public BluetoothLEDeviceAddress deviceAddressLE;

    public static class Converter implements JsonConverter<BluetoothDeviceAddress> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public BluetoothDeviceAddress fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            BluetoothDeviceAddress targetObj = new BluetoothDeviceAddress();
            targetObj.deviceAddressClassic = JsonUtil.getString(json, "deviceAddressClassic", null);
            // A missing deviceAddressLE key gives getObject's null fallback, which that converter
            // returns as null. So either half can be absent independently of the other, and
            // nothing here requires at least one.
            targetObj.deviceAddressLE = BluetoothLEDeviceAddress.Converter.REF.fromJson(JsonUtil.getObject(json, "deviceAddressLE", null));
            return targetObj;
        }

        @Override
        public JSONObject toJson(BluetoothDeviceAddress sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "deviceAddressClassic", sourceObj.deviceAddressClassic);
            JsonUtil.putOptional(json, "deviceAddressLE", BluetoothLEDeviceAddress.Converter.REF.toJson(sourceObj.deviceAddressLE));
            return json;
        }
    }
}
