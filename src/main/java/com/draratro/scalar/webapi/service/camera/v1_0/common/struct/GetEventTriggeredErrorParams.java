/*
 * Holds the triggered-error event of a getEvent reply, which is a type tag plus an array of error
 * strings. Its Converter maps it to and from a JSONObject one key at a time through JsonUtil.
 * fromJson returns null for a null input.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventTriggeredErrorParams {
    public String type;
    /**
     * This stays null when the reply has no triggeredError key, so check for null before reading
     * its length.
     */
    public String[] triggeredError;

    public static class Converter implements JsonConverter<GetEventTriggeredErrorParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventTriggeredErrorParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventTriggeredErrorParams targetObj = new GetEventTriggeredErrorParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.triggeredError = JsonUtil.getStringArray(json, "triggeredError", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventTriggeredErrorParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "triggeredError", sourceObj.triggeredError);
            return json;
        }
    }
}
