/*
 * Wraps the single highlight-scene-face setting string and converts it to and from a JSONObject,
 * and GetHighlightSceneFaceSettingCallback receives it. fromJson leaves the field null when the
 * key is missing, and toJson passes the field to putOptional under the same key.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class HighlightSceneFaceSettingParams {
    /**
     * The converter copies this string as it is and does not check it against any set of allowed
     * values.
     */
    public String highlightSceneFaceSetting;

    public static class Converter implements JsonConverter<HighlightSceneFaceSettingParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public HighlightSceneFaceSettingParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            HighlightSceneFaceSettingParams targetObj = new HighlightSceneFaceSettingParams();
            targetObj.highlightSceneFaceSetting = JsonUtil.getString(json, "highlightSceneFaceSetting", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(HighlightSceneFaceSettingParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "highlightSceneFaceSetting", sourceObj.highlightSceneFaceSetting);
            return json;
        }
    }
}
