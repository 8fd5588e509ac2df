/*
 * Converts a target/value string pair between a JSON object and a Java object.
 * AppSpecificSettingsValue parses arrays of these through the shared REF instance.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AppSpecificSettings {
    public String target;
    public String value;

    public static class Converter implements JsonConverter<AppSpecificSettings> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public AppSpecificSettings fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            AppSpecificSettings targetObj = new AppSpecificSettings();
            // Both strings fall back to null, so a pair from JSON may lack either half, and
            // callers must check target and value separately.
            targetObj.target = JsonUtil.getString(json, "target", null);
            targetObj.value = JsonUtil.getString(json, "value", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(AppSpecificSettings sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // toJson writes both keys under the names fromJson reads, so the pair converts back to
            // the same key set.
            JsonUtil.putOptional(json, "target", sourceObj.target);
            JsonUtil.putOptional(json, "value", sourceObj.value);
            return json;
        }
    }
}
