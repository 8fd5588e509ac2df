/*
 * Carries a formatResult string and a type string from an event and converts them to and from a
 * JSONObject. fromJson reads both with a null fallback, and toJson writes them back under the same
 * key names, so the two methods must change together.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventFormatStatusParams {
    public String formatResult;
    public String type;

    public static class Converter implements JsonConverter<GetEventFormatStatusParams> {

        /**
         * The converter keeps no state, so this single instance serves all callers.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventFormatStatusParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventFormatStatusParams targetObj = new GetEventFormatStatusParams();
            targetObj.formatResult = JsonUtil.getString(json, "formatResult", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventFormatStatusParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            // The object is built fresh on each call; nothing is cached between calls.
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "formatResult", sourceObj.formatResult);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
