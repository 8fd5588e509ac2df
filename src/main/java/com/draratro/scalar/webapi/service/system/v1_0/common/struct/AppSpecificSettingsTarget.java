/*
 * Converts a record holding only a target string between a JSON object and a Java object, using
 * the key target in both directions.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AppSpecificSettingsTarget {
    public String target;

    public static class Converter implements JsonConverter<AppSpecificSettingsTarget> {

        /**
         * The converter has no fields, so one shared instance is reused by all callers.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public AppSpecificSettingsTarget fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            AppSpecificSettingsTarget targetObj = new AppSpecificSettingsTarget();
            // Keys other than target are ignored, and a missing target leaves the field null.
            targetObj.target = JsonUtil.getString(json, "target", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(AppSpecificSettingsTarget sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "target", sourceObj.target);
            return json;
        }
    }
}
