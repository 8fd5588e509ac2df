/*
 * Converts classic Bluetooth pairing info, a single device address string, between a JSON object
 * and a Java object, using the key deviceAddress both ways.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class BluetoothClassicPairingInfo {
    public String deviceAddress;

    public static class Converter implements JsonConverter<BluetoothClassicPairingInfo> {

        /**
         * The converter holds no state, so BluetoothPairingInfo and any other caller share this
         * one instance.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public BluetoothClassicPairingInfo fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            BluetoothClassicPairingInfo targetObj = new BluetoothClassicPairingInfo();
            // The address string is copied as given with no format check here, and a missing key
            // leaves it null.
            targetObj.deviceAddress = JsonUtil.getString(json, "deviceAddress", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(BluetoothClassicPairingInfo sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "deviceAddress", sourceObj.deviceAddress);
            return json;
        }
    }
}
