/*
 * Converts a tracking focus status event holding just two strings, a type and a status, to and
 * from JSON. fromJson fills a new holder per call and toJson builds a new JSONObject, so the
 * nested Converter needs no call order or shared state.
 */
package com.draratro.scalar.webapi.service.camera.v1_2.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventTrackingFocusStatusParams {
    public String type;
    public String trackingFocusStatus;

    public static class Converter implements JsonConverter<GetEventTrackingFocusStatusParams> {

        /**
         * No fields, so this single instance can be reused everywhere.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventTrackingFocusStatusParams fromJson(JSONObject json) {
            // Only a null JSONObject yields null; an empty one gives a holder with both strings
            // null.
            if (json == null) {
                return null;
            }
            GetEventTrackingFocusStatusParams targetObj = new GetEventTrackingFocusStatusParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.trackingFocusStatus = JsonUtil.getString(json, "trackingFocusStatus", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventTrackingFocusStatusParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "trackingFocusStatus", sourceObj.trackingFocusStatus);
            return json;
        }
    }
}
