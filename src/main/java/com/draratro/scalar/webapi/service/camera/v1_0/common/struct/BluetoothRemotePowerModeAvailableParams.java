/*
 * Holds the current Bluetooth remote power mode and its string candidates, and converts both to
 * and from a JSONObject under the keys bluetoothRemotePowerMode and candidate.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * Setting parameter for Bluetooth remote control functionality.
 */
public class BluetoothRemotePowerModeAvailableParams {

    /**
     * Power mode for Bluetooth remote control.
     */
    public String bluetoothRemotePowerMode;

    /**
     * Power mode for Bluetooth remote control when the camera is viewed as a slave camera.
     */
    public String[] candidate;

    /**
     * Stateless converter; REF is the shared instance, as in the other structs.
     */
    public static class Converter implements JsonConverter<BluetoothRemotePowerModeAvailableParams> {

        public static final Converter REF = new Converter();

        @Override
        public BluetoothRemotePowerModeAvailableParams fromJson(JSONObject json) {
            // Null input gives a null result, so a missing JSON object never reaches the field
            // reads below.
            if (json == null) {
                return null;
            }
            BluetoothRemotePowerModeAvailableParams obj = new BluetoothRemotePowerModeAvailableParams();
            // Both fields use the two-argument getters, the same form as the beep volume structs.
            obj.bluetoothRemotePowerMode = JsonUtil.getString(json, "bluetoothRemotePowerMode");
            obj.candidate = JsonUtil.getStringArray(json, "candidate");
            return obj;
        }

        @Override
        public JSONObject toJson(BluetoothRemotePowerModeAvailableParams obj) {
            // Null object maps to null; otherwise both fields go through putRequired.
            if (obj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "bluetoothRemotePowerMode", obj.bluetoothRemotePowerMode);
            JsonUtil.putRequired(json, "candidate", obj.candidate);
            return json;
        }
    }
}
