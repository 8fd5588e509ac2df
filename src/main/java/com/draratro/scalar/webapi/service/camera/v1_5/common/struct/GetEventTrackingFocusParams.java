/*
 * Carries the trackingFocus value, its candidate list and type between JSON and public fields,
 * with the nested Converter doing both directions over the same keys.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventTrackingFocusParams {
    public String trackingFocus;
    public String[] candidate;
    public String type;

    public static class Converter implements JsonConverter<GetEventTrackingFocusParams> {

        /**
         * The converter holds no state, so one static instance is enough for every conversion.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventTrackingFocusParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventTrackingFocusParams targetObj = new GetEventTrackingFocusParams();
            // Each getter looks up its own key and sets its own field, so the order of these three
            // assignments does not change the result.
            targetObj.trackingFocus = JsonUtil.getString(json, "trackingFocus", null);
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventTrackingFocusParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "trackingFocus", sourceObj.trackingFocus);
            // candidate is passed under the same key fromJson reads it from, keeping the two
            // methods symmetric.
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
