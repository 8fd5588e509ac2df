/*
 * Carries a focus status string and a type string between this object and a JSONObject. The nested
 * Converter reads and writes both under keys equal to the field names, and returns null for null
 * input.
 */
package com.draratro.scalar.webapi.service.camera.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventFocusStatusParams {
    public String focusStatus;
    public String type;

    public static class Converter implements JsonConverter<GetEventFocusStatusParams> {

        /**
         * Converter is stateless, so this single instance serves every call.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventFocusStatusParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventFocusStatusParams targetObj = new GetEventFocusStatusParams();
            // Each key is read on its own, so JSON holding only "type" still gives an object, with
            // focusStatus null.
            targetObj.focusStatus = JsonUtil.getString(json, "focusStatus", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        /**
         * Writes the two fields back under the keys fromJson reads.
         */
        @Override
        public JSONObject toJson(GetEventFocusStatusParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "focusStatus", sourceObj.focusStatus);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
