/*
 * Converts a JSON object with the keys type, windNoiseReduction and candidate to and from a holder
 * with three public fields. fromJson creates the holder and reads each key with a null fallback.
 * toJson creates a JSONObject and writes each field under the same key.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventWindNoiseReductionParams {
    public String type;
    public String windNoiseReduction;
    /**
     * The field is null when the key is missing, so callers must null-check before looping.
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventWindNoiseReductionParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventWindNoiseReductionParams fromJson(JSONObject json) {
            // A null input returns null without creating a holder.
            if (json == null) {
                return null;
            }
            GetEventWindNoiseReductionParams targetObj = new GetEventWindNoiseReductionParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.windNoiseReduction = JsonUtil.getString(json, "windNoiseReduction", null);
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventWindNoiseReductionParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            // Each call returns a separate JSONObject owned by the caller.
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "windNoiseReduction", sourceObj.windNoiseReduction);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
