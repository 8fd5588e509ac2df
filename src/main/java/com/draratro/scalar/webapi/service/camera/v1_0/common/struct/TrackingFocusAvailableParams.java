/*
 * Converts the current tracking-focus value and its candidate string array between JSON and a
 * holder. fromJson reads both keys with null as the fallback argument, and toJson writes them with
 * putOptional, following the same pattern as the other Available classes that use optional keys.
 * Both methods return null on null input.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TrackingFocusAvailableParams {
    public String   trackingFocus;
    public String[] candidate;
    
    public static class Converter implements JsonConverter<TrackingFocusAvailableParams> {

        /**
         * Stateless, so one shared REF instance serves all callers.
         */
        public static final Converter REF = new Converter();

        @Override
        public TrackingFocusAvailableParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            TrackingFocusAvailableParams targetObj = new TrackingFocusAvailableParams();
            // The key "trackingFocus" is read and written under the same name.
            targetObj.trackingFocus = JsonUtil.getString(json, "trackingFocus", null);
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(TrackingFocusAvailableParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "trackingFocus", sourceObj.trackingFocus);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
