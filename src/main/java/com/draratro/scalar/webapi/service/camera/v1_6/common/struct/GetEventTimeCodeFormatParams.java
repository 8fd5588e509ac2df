/*
 * Converts between a JSONObject with a format string, a type string and a candidate string array
 * and a matching holder. fromJson reads each key with a null fallback, toJson writes through
 * JsonUtil.putOptional, and null maps to null.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventTimeCodeFormatParams {
    public String timeCodeFormat;
    public String type;
    /**
     * Copied independently of timeCodeFormat; nothing checks that the selected format is one of
     * these.
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventTimeCodeFormatParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventTimeCodeFormatParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventTimeCodeFormatParams targetObj = new GetEventTimeCodeFormatParams();
            targetObj.timeCodeFormat = JsonUtil.getString(json, "timeCodeFormat", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            // An absent key leaves the array null rather than empty.
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventTimeCodeFormatParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            // A fresh object per call; only these three keys are written, regardless of what the
            // input held.
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "timeCodeFormat", sourceObj.timeCodeFormat);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
