/*
 * Converts a triggered-error record of three strings (title, detail and error) between a JSON
 * object and a Java object, reading and writing the same three keys.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AppSpecificEventTriggeredError {
    public String title;
    public String detail;
    public String error;

    public static class Converter implements JsonConverter<AppSpecificEventTriggeredError> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public AppSpecificEventTriggeredError fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            AppSpecificEventTriggeredError targetObj = new AppSpecificEventTriggeredError();
            // Each string uses a null fallback, so any missing key leaves its field null, and an
            // empty JSON object parses to an instance with all three fields null.
            targetObj.title = JsonUtil.getString(json, "title", null);
            targetObj.detail = JsonUtil.getString(json, "detail", null);
            targetObj.error = JsonUtil.getString(json, "error", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(AppSpecificEventTriggeredError sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // Keys are written with the same spelling fromJson reads; changing one spelling in
            // only one method breaks the round trip.
            JsonUtil.putOptional(json, "title", sourceObj.title);
            JsonUtil.putOptional(json, "detail", sourceObj.detail);
            JsonUtil.putOptional(json, "error", sourceObj.error);
            return json;
        }
    }
}
