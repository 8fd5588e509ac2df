/*
 * Holds the current highlight-scene-face setting together with its candidate values and converts
 * the pair to and from a JSONObject. GetAvailableHighlightSceneFaceSettingCallback receives it.
 * The nested Converter reads both keys with null fallbacks and writes them back under the same
 * names.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class HighlightSceneFaceSettingAvailableParams {
    public String highlightSceneFaceSetting;
    /**
     * This is null when the reply has no candidate key. fromJson does not check that
     * highlightSceneFaceSetting appears among these values.
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<HighlightSceneFaceSettingAvailableParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public HighlightSceneFaceSettingAvailableParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            HighlightSceneFaceSettingAvailableParams targetObj = new HighlightSceneFaceSettingAvailableParams();
            targetObj.highlightSceneFaceSetting = JsonUtil.getString(json, "highlightSceneFaceSetting", null);
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(HighlightSceneFaceSettingAvailableParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "highlightSceneFaceSetting", sourceObj.highlightSceneFaceSetting);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
