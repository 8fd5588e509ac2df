/*
 * Holds the interval auto exposure setting from an event entry: a type string, the current value
 * as a string and a string array of candidate values. fromJson copies each key into its field, and
 * toJson writes the fields back under the same keys. A null argument returns null from either
 * method.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventIntervalAutoExposureParams {
    /**
     * "intervalAutoExposure"
     */
    public String type;

    /**
     * Current Interval Auto Exposure setting values
     */
    public String intervalAutoExposure;

    /**
     * Interval auto exposure candidate list
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventIntervalAutoExposureParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventIntervalAutoExposureParams fromJson(JSONObject json) {
            // No holder is created for null input, so callers that dereference the result must
            // check it first.
            if (json == null) {
                return null;
            }
            GetEventIntervalAutoExposureParams obj = new GetEventIntervalAutoExposureParams();
            obj.type = JsonUtil.getString(json, "type");
            obj.intervalAutoExposure = JsonUtil.getString(json, "intervalAutoExposure");
            // Candidates are kept as strings, with no parsing into numbers or enums.
            obj.candidate = JsonUtil.getStringArray(json, "candidate");
            return obj;
        }

        @Override
        public JSONObject toJson(GetEventIntervalAutoExposureParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "type", obj.type);
            JsonUtil.putRequired(json, "intervalAutoExposure", obj.intervalAutoExposure);
            // Writes out the same String[] field that the reader filled, with no element
            // conversion in between.
            JsonUtil.putRequired(json, "candidate", obj.candidate);
            return json;
        }
    }
}
