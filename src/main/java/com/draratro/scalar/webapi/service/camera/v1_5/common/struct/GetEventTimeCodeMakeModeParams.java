/*
 * Converts a payload with the current time-code make mode, a type and its candidate array between
 * a JSONObject and this holder. Converter.REF reads the three keys into a new holder in fromJson
 * and writes the same three keys into a new JSONObject in toJson.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventTimeCodeMakeModeParams {
    public String timeCodeMakeMode;
    public String type;
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventTimeCodeMakeModeParams> {

        /**
         * A stateless converter instance shared by all callers.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventTimeCodeMakeModeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventTimeCodeMakeModeParams targetObj = new GetEventTimeCodeMakeModeParams();
            targetObj.timeCodeMakeMode = JsonUtil.getString(json, "timeCodeMakeMode", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            // The candidate array is read last, in field order, with a null fallback when the key
            // is missing.
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventTimeCodeMakeModeParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            // A new JSONObject is built per call; these keys must match the ones in fromJson for a
            // round trip to restore each field.
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "timeCodeMakeMode", sourceObj.timeCodeMakeMode);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
