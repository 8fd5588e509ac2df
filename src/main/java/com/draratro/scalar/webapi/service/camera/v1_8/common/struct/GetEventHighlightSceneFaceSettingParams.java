/*
 * Holds the highlight scene face setting from an event entry: a type string, the current setting
 * as a string, and a string array of candidate settings. The nested Converter reads and writes the
 * keys "type", "highlightSceneFaceSetting" and "candidate". Both methods pass null through as
 * null, so an absent entry stays absent after a round trip.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventHighlightSceneFaceSettingParams {
    /**
     * "highlightSceneFaceSetting"
     */
    public String type;

    /**
     * Highlight scene face detection (Face oriented) Settings
     */
    public String highlightSceneFaceSetting;

    /**
     * Highlight scene face detection (Face oriented) Setting candidates list
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventHighlightSceneFaceSettingParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventHighlightSceneFaceSettingParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventHighlightSceneFaceSettingParams obj = new GetEventHighlightSceneFaceSettingParams();
            obj.type = JsonUtil.getString(json, "type");
            obj.highlightSceneFaceSetting = JsonUtil.getString(json, "highlightSceneFaceSetting");
            // The candidate list is read separately from the current setting, so the current value
            // does not have to appear in it for conversion to succeed.
            obj.candidate = JsonUtil.getStringArray(json, "candidate");
            return obj;
        }

        @Override
        public JSONObject toJson(GetEventHighlightSceneFaceSettingParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // Field names and JSON keys coincide here, but the keys are literal strings, so
            // renaming a field does not change the JSON.
            JsonUtil.putRequired(json, "type", obj.type);
            JsonUtil.putRequired(json, "highlightSceneFaceSetting", obj.highlightSceneFaceSetting);
            JsonUtil.putRequired(json, "candidate", obj.candidate);
            return json;
        }
    }
}
