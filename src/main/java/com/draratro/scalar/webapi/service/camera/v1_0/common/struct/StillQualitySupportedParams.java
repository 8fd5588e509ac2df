/*
 * Carries only the candidate string array for still quality and converts it between JSON and the
 * holder, reading with getStringArray and a null fallback argument and writing with putOptional.
 * Null input in either direction returns null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class StillQualitySupportedParams {
    public String[] candidate;

    public static class Converter implements JsonConverter<StillQualitySupportedParams> {

        /**
         * Shared stateless converter.
         */
        public static final Converter REF = new Converter();

        @Override
        public StillQualitySupportedParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            StillQualitySupportedParams targetObj = new StillQualitySupportedParams();
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(StillQualitySupportedParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
