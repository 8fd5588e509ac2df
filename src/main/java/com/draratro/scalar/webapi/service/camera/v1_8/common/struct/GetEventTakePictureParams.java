/*
 * Carries the result of a take picture event, an array of URL strings plus a type string, and
 * converts it to and from JSON. fromJson allocates a new object each time, and toJson writes both
 * fields under their own names.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventTakePictureParams {
    public String[] takePictureUrl;
    public String type;

    public static class Converter implements JsonConverter<GetEventTakePictureParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventTakePictureParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventTakePictureParams targetObj = new GetEventTakePictureParams();
            // The URLs arrive as a JSON array of strings. An event without takePictureUrl leaves
            // the field null, so readers must not assume at least one URL.
            targetObj.takePictureUrl = JsonUtil.getStringArray(json, "takePictureUrl", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventTakePictureParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "takePictureUrl", sourceObj.takePictureUrl);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
