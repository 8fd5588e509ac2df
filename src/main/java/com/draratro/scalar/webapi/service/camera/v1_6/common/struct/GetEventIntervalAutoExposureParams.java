/*
 * Converts between a JSON object and three fields: a type string, the interval auto exposure
 * setting string, and a String array of candidates. fromJson reads each key on its own and toJson
 * writes the same keys back. Converter.REF is one stateless shared instance.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventIntervalAutoExposureParams {
    public String type;
    public String intervalAutoExposure;
    /**
     * Stored as strings only; nothing here checks that the current setting is one of them.
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventIntervalAutoExposureParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventIntervalAutoExposureParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventIntervalAutoExposureParams targetObj = new GetEventIntervalAutoExposureParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.intervalAutoExposure = JsonUtil.getString(json, "intervalAutoExposure", null);
            // An absent key leaves the array null, so callers must check for null before
            // iterating.
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventIntervalAutoExposureParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            // A new JSONObject per call; the candidate array is passed to putOptional unchanged.
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "intervalAutoExposure", sourceObj.intervalAutoExposure);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
