/*
 * Wraps only the candidate string array, read from JSON with getStringArray and a null fallback
 * argument and written back with putOptional. Unlike the Available variant it carries no current
 * value, just the list. Null in either direction returns null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class SceneSelectionSupportedParams {
    public String[] candidate;
    
    public static class Converter implements JsonConverter<SceneSelectionSupportedParams> {

        /**
         * One shared stateless instance; callers use REF instead of constructing converters.
         */
        public static final Converter REF = new Converter();

        @Override
        public SceneSelectionSupportedParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            SceneSelectionSupportedParams targetObj = new SceneSelectionSupportedParams();
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(SceneSelectionSupportedParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
