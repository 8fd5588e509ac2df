/*
 * Converts a bulb-capturing-time event entry between a JSONObject and a type string plus an
 * Integer time. The Converter reads the two keys in fromJson and writes them back under the same
 * names in toJson.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventBulbCapturingTimeParams {
    public String type;
    /**
     * Boxed Integer: after fromJson it holds -1 rather than null when the key is missing, but a
     * caller can still set it to null before toJson.
     */
    public Integer bulbCapturingTime;

    public static class Converter implements JsonConverter<GetEventBulbCapturingTimeParams> {

        /**
         * Shared stateless converter instance.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventBulbCapturingTimeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventBulbCapturingTimeParams targetObj = new GetEventBulbCapturingTimeParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            // Example: a JSON object without bulbCapturingTime gives bulbCapturingTime == -1.
            targetObj.bulbCapturingTime = JsonUtil.getInt(json, "bulbCapturingTime", -1);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventBulbCapturingTimeParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "bulbCapturingTime", sourceObj.bulbCapturingTime);
            return json;
        }
    }
}
