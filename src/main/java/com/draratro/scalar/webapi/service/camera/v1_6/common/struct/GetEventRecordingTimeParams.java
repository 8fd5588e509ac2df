/*
 * Converts between a JSONObject with an integer recording time and a type string and a two-field
 * holder. fromJson fills absent keys from fallbacks, toJson writes through JsonUtil.putOptional,
 * and null maps to null.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventRecordingTimeParams {
    public int recordingTime;
    public String type;

    public static class Converter implements JsonConverter<GetEventRecordingTimeParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventRecordingTimeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventRecordingTimeParams targetObj = new GetEventRecordingTimeParams();
            // An absent key yields -1. For example, parsing {"type":"x"} gives recordingTime -1,
            // and toJson then passes that -1 to putOptional like any other value.
            targetObj.recordingTime = JsonUtil.getInt(json, "recordingTime", -1);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventRecordingTimeParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // Being a primitive int, this is always offered, even when it only holds the -1
            // fallback.
            JsonUtil.putOptional(json, "recordingTime", sourceObj.recordingTime);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
