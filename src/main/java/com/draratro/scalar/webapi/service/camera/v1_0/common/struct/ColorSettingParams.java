/*
 * Holds one color setting string and converts it to and from a JSONObject through the nested
 * Converter, which reads and writes the same "colorSetting" key, so a value written by toJson is
 * read back by fromJson.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ColorSettingParams {
    public String colorSetting;

    public static class Converter implements JsonConverter<ColorSettingParams> {

        /**
         * The Converter has no fields, so this one instance can be shared by every caller.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public ColorSettingParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            ColorSettingParams targetObj = new ColorSettingParams();
            targetObj.colorSetting = JsonUtil.getString(json, "colorSetting", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(ColorSettingParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "colorSetting", sourceObj.colorSetting);
            return json;
        }
    }
}
