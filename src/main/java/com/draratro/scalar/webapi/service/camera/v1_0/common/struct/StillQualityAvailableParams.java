/*
 * Converts the current still-quality value and the candidate string array between JSON and a
 * holder class. Reading passes null as the fallback to getString and getStringArray; writing uses
 * putOptional for both keys, so the read and write sides use the same two key names.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class StillQualityAvailableParams {
    public String   stillQuality;
    public String[] candidate;

    public static class Converter implements JsonConverter<StillQualityAvailableParams> {

        /**
         * Shared stateless instance.
         */
        public static final Converter REF = new Converter();

        @Override
        public StillQualityAvailableParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            StillQualityAvailableParams targetObj = new StillQualityAvailableParams();
            targetObj.stillQuality = JsonUtil.getString(json, "stillQuality", null);
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(StillQualityAvailableParams sourceObj) {
            // Null input returns null instead of an empty JSON object.
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "stillQuality", sourceObj.stillQuality);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
