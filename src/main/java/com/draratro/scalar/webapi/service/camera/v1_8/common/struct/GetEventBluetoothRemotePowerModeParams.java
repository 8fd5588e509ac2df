/*
 * Holds a Bluetooth remote power mode event entry: a type string, the current mode as a string and
 * a string array of candidate modes. The nested Converter maps these to and from a JSONObject with
 * matching key names. A null argument to either method returns null instead of an empty result.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventBluetoothRemotePowerModeParams {
    /**
     * "bluetoothRemotePowerMode"
     */
    public String type;

    /**
     * Current Bluetooth remote power mode setting value
     */
    public String bluetoothRemotePowerMode;

    /**
     * Bluetooth remote power mode candidate list
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventBluetoothRemotePowerModeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventBluetoothRemotePowerModeParams fromJson(JSONObject json) {
            // Returning null here lets a caller pass the result of a lookup that found nothing
            // straight in, without a check of its own.
            if (json == null) {
                return null;
            }
            GetEventBluetoothRemotePowerModeParams obj = new GetEventBluetoothRemotePowerModeParams();
            obj.type = JsonUtil.getString(json, "type");
            obj.bluetoothRemotePowerMode = JsonUtil.getString(json, "bluetoothRemotePowerMode");
            obj.candidate = JsonUtil.getStringArray(json, "candidate");
            return obj;
        }

        @Override
        public JSONObject toJson(GetEventBluetoothRemotePowerModeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // Keys are written in the same order that fromJson reads them; the order does not
            // affect lookup by key, but it keeps the two methods easy to compare.
            JsonUtil.putRequired(json, "type", obj.type);
            JsonUtil.putRequired(json, "bluetoothRemotePowerMode", obj.bluetoothRemotePowerMode);
            JsonUtil.putRequired(json, "candidate", obj.candidate);
            return json;
        }
    }
}
