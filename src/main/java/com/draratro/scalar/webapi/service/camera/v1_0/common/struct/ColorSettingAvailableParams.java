/*
 * Pairs a colorSetting string with a candidate array and converts both to and from JSON through
 * Converter.REF. fromJson and toJson use the same two keys in the same order.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ColorSettingAvailableParams {
    public String colorSetting;
    public String[] candidate;

    public static class Converter implements JsonConverter<ColorSettingAvailableParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public ColorSettingAvailableParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            ColorSettingAvailableParams targetObj = new ColorSettingAvailableParams();
            targetObj.colorSetting = JsonUtil.getString(json, "colorSetting", null);
            // The two keys are read on their own with null fallbacks, so colorSetting may be set
            // while candidate is null, or the other way round. Nothing checks that colorSetting is
            // one of the candidates.
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(ColorSettingAvailableParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "colorSetting", sourceObj.colorSetting);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
