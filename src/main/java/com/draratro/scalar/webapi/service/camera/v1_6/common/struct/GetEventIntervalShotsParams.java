/*
 * Converts between a JSON object and three fields: a type string, the interval shots setting kept
 * as a string, and a String array of candidates. The same key names are used in both directions.
 * Converter.REF is a shared instance whose class holds no instance state.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventIntervalShotsParams {
    public String type;
    /**
     * Held as a String, so any numeric meaning is left to the caller; nothing here parses it.
     */
    public String intervalShots;
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventIntervalShotsParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventIntervalShotsParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventIntervalShotsParams targetObj = new GetEventIntervalShotsParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.intervalShots = JsonUtil.getString(json, "intervalShots", null);
            // Null when the key is absent; an empty JSON array is a separate case left to
            // getStringArray.
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventIntervalShotsParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            // Builds a new object each call, writing the keys under the same names fromJson reads.
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "intervalShots", sourceObj.intervalShots);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
