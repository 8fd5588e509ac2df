/*
 * Carries a single usage string and converts it to and from a JSONObject under the key usage, in
 * the same pattern as the other settings structures. SettingsTreeList keeps its own usage string
 * field instead of holding this type.
 */
package com.draratro.scalar.webapi.service.system.v1_1.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class SettingsUsage {
    public String usage;

    public static class Converter implements JsonConverter<SettingsUsage> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public SettingsUsage fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            SettingsUsage targetObj = new SettingsUsage();
            targetObj.usage = JsonUtil.getString(json, "usage", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(SettingsUsage sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // The key matches the one fromJson reads, so toJson output parses back to the same
            // value.
            JsonUtil.putOptional(json, "usage", sourceObj.usage);
            return json;
        }
    }
}
