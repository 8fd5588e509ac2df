/*
 * Holds a bluetoothRemotePowerMode string, its candidate strings and a type string, and maps them
 * to and from a JSONObject whose keys match the field names.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * GetEventBluetoothRemotePowerModeParams struct
 */
@SuppressWarnings("all")
public class GetEventBluetoothRemotePowerModeParams {

    public String type;

    public String bluetoothRemotePowerMode;

    /**
     * candidate is a String array with the same shape as the beep volume candidates. Both fromJson
     * and toJson handle it as one list value under the "candidate" key.
     */
    public String[] candidate;

    /**
     * JSON converter for GetEventBluetoothRemotePowerModeParams class
     */
    public static class Converter implements JsonConverter<GetEventBluetoothRemotePowerModeParams> {

        public static final Converter REF = new Converter();

        @Override
        public GetEventBluetoothRemotePowerModeParams fromJson(JSONObject json) {

            if (json == null) {
                return null;
            }

            GetEventBluetoothRemotePowerModeParams out =
                    new GetEventBluetoothRemotePowerModeParams();

            out.type = JsonUtil.getString(json, "type");

            // The key string here must match the one written in toJson; if either copy is renamed
            // alone, the value no longer round-trips.
            out.bluetoothRemotePowerMode = JsonUtil.getString(json, "bluetoothRemotePowerMode");

            out.candidate = JsonUtil.getStringArray(json, "candidate");

            return out;
        }

        @Override
        public JSONObject toJson(GetEventBluetoothRemotePowerModeParams object) {

            if (object == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            JsonUtil.putRequired(json, "type", object.type);

            // toJson writes this field under the same "bluetoothRemotePowerMode" key that fromJson
            // reads.
            JsonUtil.putRequired(json, "bluetoothRemotePowerMode", object.bluetoothRemotePowerMode);

            JsonUtil.putRequired(json, "candidate", object.candidate);

            return json;
        }
    }
}
