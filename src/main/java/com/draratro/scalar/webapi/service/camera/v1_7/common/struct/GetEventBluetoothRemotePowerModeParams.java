/*
 * Carries the remote power mode event payload: a type string, the current bluetoothRemotePowerMode
 * string and the string array of candidates. The nested Converter reads each key into the matching
 * public field, and toJson writes the same three keys back in the same order, returning null
 * whenever its input is null.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventBluetoothRemotePowerModeParams {
    public String type;
    public String bluetoothRemotePowerMode;
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventBluetoothRemotePowerModeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventBluetoothRemotePowerModeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventBluetoothRemotePowerModeParams bean = new GetEventBluetoothRemotePowerModeParams();
            bean.type = JsonUtil.getString(json, "type");
            // No check ties the current mode to the candidate list; a mode absent from candidate
            // is still stored.
            bean.bluetoothRemotePowerMode = JsonUtil.getString(json, "bluetoothRemotePowerMode");
            bean.candidate = JsonUtil.getStringArray(json, "candidate");
            return bean;
        }

        @Override
        public JSONObject toJson(GetEventBluetoothRemotePowerModeParams bean) {
            if (bean == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "type", bean.type);
            JsonUtil.putRequired(json, "bluetoothRemotePowerMode", bean.bluetoothRemotePowerMode);
            JsonUtil.putRequired(json, "candidate", bean.candidate);
            return json;
        }
    }
}
