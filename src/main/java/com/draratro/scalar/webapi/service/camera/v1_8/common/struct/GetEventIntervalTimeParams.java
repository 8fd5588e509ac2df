/*
 * Maps an interval-time event payload between a JSONObject and an object with public fields. It
 * holds the current interval, its candidate values and a type. The shared Converter.REF reads each
 * key with a null fallback and writes the fields back under the same keys.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventIntervalTimeParams {
    /**
     * Held as a String because fromJson reads it with getString, so no number parsing or range
     * check happens at this layer.
     */
    public String intervalTimeSec;
    public String[] candidate;
    public String type;

    public static class Converter implements JsonConverter<GetEventIntervalTimeParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventIntervalTimeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventIntervalTimeParams targetObj = new GetEventIntervalTimeParams();
            targetObj.intervalTimeSec = JsonUtil.getString(json, "intervalTimeSec", null);
            // The candidates come back as strings as well; a missing key leaves the array null.
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventIntervalTimeParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "intervalTimeSec", sourceObj.intervalTimeSec);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
