package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;

import org.json.JSONObject;

/**
 * Result of actBluetoothLEPairing. No caller reads a member of it, so it carries none; the
 * converter only tells a present object from an absent one.
 */
public class BluetoothLEDeviceInfo {

    public static class Converter implements JsonConverter<BluetoothLEDeviceInfo> {

        public static final Converter REF = new Converter();

        @Override
        public BluetoothLEDeviceInfo fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            return new BluetoothLEDeviceInfo();
        }

        @Override
        public JSONObject toJson(BluetoothLEDeviceInfo sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            return new JSONObject();
        }
    }
}
