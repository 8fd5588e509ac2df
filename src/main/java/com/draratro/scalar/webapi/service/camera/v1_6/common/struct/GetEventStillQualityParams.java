/*
 * Converts between a JSONObject with a quality string, a candidate string array and a type string
 * and a matching holder. fromJson reads each key with a null fallback, toJson writes through
 * JsonUtil.putOptional, and null maps to null.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventStillQualityParams {
    public String stillQuality;
    /**
     * Copied independently of stillQuality; nothing ties the selected value to this list.
     */
    public String[] candidate;
    public String type;

    public static class Converter implements JsonConverter<GetEventStillQualityParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventStillQualityParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventStillQualityParams targetObj = new GetEventStillQualityParams();
            targetObj.stillQuality = JsonUtil.getString(json, "stillQuality", null);
            // An absent key leaves the array null, so callers must null-check before use.
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventStillQualityParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            // A fresh object per call; only these three keys are ever written.
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "stillQuality", sourceObj.stillQuality);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
