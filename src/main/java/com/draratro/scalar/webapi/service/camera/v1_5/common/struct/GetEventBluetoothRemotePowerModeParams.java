/*
 * Maps a Bluetooth-remote power-mode event entry between a JSONObject and three public fields.
 * Converter.fromJson fills a new object key by key, with null as the fallback for each key.
 * Converter.toJson passes each field to JsonUtil.putOptional under the key it came from, so one
 * key name serves both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventBluetoothRemotePowerModeParams {
    public String type;
    public String bluetoothRemotePowerMode;
    /**
     * Allowed power-mode values as a string array; null when the key is missing.
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventBluetoothRemotePowerModeParams> {

        /**
         * One stateless converter reused by all callers instead of creating new ones.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventBluetoothRemotePowerModeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventBluetoothRemotePowerModeParams targetObj = new GetEventBluetoothRemotePowerModeParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.bluetoothRemotePowerMode = JsonUtil.getString(json, "bluetoothRemotePowerMode", null);
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        /**
         * A null source yields null rather than an empty object.
         */
        @Override
        public JSONObject toJson(GetEventBluetoothRemotePowerModeParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "bluetoothRemotePowerMode", sourceObj.bluetoothRemotePowerMode);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
