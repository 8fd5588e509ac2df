/*
 * Converts between a JSON object and three fields: a type string, the current highlight-scene face
 * setting string, and a String array of candidates. fromJson reads each key independently, so
 * their order does not matter. toJson writes the same three keys, passing the array to putOptional
 * unchanged. Converter.REF is a single instance with no state.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventHighlightSceneFaceSettingParams {
    public String type;
    public String highlightSceneFaceSetting;
    /**
     * Holds the candidate values as plain strings; nothing here checks that the current setting
     * appears among them.
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventHighlightSceneFaceSettingParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventHighlightSceneFaceSettingParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventHighlightSceneFaceSettingParams targetObj = new GetEventHighlightSceneFaceSettingParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.highlightSceneFaceSetting = JsonUtil.getString(json, "highlightSceneFaceSetting", null);
            // Read with getStringArray; an absent key leaves the array null, not empty.
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventHighlightSceneFaceSettingParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "highlightSceneFaceSetting", sourceObj.highlightSceneFaceSetting);
            // The String array is handed to putOptional directly, without building a JSONArray
            // here.
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
