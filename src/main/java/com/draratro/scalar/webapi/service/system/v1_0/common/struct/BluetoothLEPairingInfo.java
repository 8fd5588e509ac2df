/*
 * Converts LE pairing info, which wraps one BluetoothLEDeviceAddress, between a JSON object and a
 * Java object by passing the deviceAddress key through that type's converter both ways.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class BluetoothLEPairingInfo {
    public BluetoothLEDeviceAddress deviceAddress;

    public static class Converter implements JsonConverter<BluetoothLEPairingInfo> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public BluetoothLEPairingInfo fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            BluetoothLEPairingInfo targetObj = new BluetoothLEPairingInfo();
            // Unlike the classic pairing info, deviceAddress here is an object, not a string. A
            // missing key leaves it null because the nested converter returns null for the null
            // fallback.
            targetObj.deviceAddress = BluetoothLEDeviceAddress.Converter.REF.fromJson(JsonUtil.getObject(json, "deviceAddress", null));
            return targetObj;
        }

        @Override
        public JSONObject toJson(BluetoothLEPairingInfo sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "deviceAddress", BluetoothLEDeviceAddress.Converter.REF.toJson(sourceObj.deviceAddress));
            return json;
        }
    }
}
