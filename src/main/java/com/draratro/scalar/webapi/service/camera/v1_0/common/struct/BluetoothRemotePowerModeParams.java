/*
 * Wraps the single Bluetooth remote power mode string and maps it to and from a JSONObject under
 * the key bluetoothRemotePowerMode.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * Setting parameter for Bluetooth remote control functionality.
 */
public class BluetoothRemotePowerModeParams {

    /**
     * Power mode for Bluetooth remote control.
     */
    public String bluetoothRemotePowerMode;

    /**
     * Holds no state, so callers reuse REF instead of creating converters.
     */
    public static class Converter implements JsonConverter<BluetoothRemotePowerModeParams> {

        public static final Converter REF = new Converter();

        @Override
        public BluetoothRemotePowerModeParams fromJson(JSONObject json) {
            // A null JSON object yields null, not an empty params object.
            if (json == null) {
                return null;
            }
            BluetoothRemotePowerModeParams obj = new BluetoothRemotePowerModeParams();
            // Read with the two-argument getString and written with putRequired, matching
            // BluetoothRemotePowerModeAvailableParams.
            obj.bluetoothRemotePowerMode = JsonUtil.getString(json, "bluetoothRemotePowerMode");
            return obj;
        }

        @Override
        public JSONObject toJson(BluetoothRemotePowerModeParams obj) {
            // Null object converts to null JSON.
            if (obj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "bluetoothRemotePowerMode", obj.bluetoothRemotePowerMode);
            return json;
        }
    }
}
