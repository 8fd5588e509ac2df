/*
 * Converts a settings response between a JSON object and a Java object: a target with its title
 * and guide, plus an error ID and message. fromJson reads five string keys with null fallbacks,
 * and toJson hands the same five fields to putOptional under the same keys.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AppSpecificSettingsResponse {
    public String target;
    public String title;
    public String guide;
    public String errorID;
    public String errorMessage;

    public static class Converter implements JsonConverter<AppSpecificSettingsResponse> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public AppSpecificSettingsResponse fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            AppSpecificSettingsResponse targetObj = new AppSpecificSettingsResponse();
            targetObj.target = JsonUtil.getString(json, "target", null);
            targetObj.title = JsonUtil.getString(json, "title", null);
            targetObj.guide = JsonUtil.getString(json, "guide", null);
            // The error fields are read like the rest, so a response without them parses with
            // errorID and errorMessage null. Nothing here checks them or chooses between the
            // success and error fields.
            targetObj.errorID = JsonUtil.getString(json, "errorID", null);
            targetObj.errorMessage = JsonUtil.getString(json, "errorMessage", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(AppSpecificSettingsResponse sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "target", sourceObj.target);
            JsonUtil.putOptional(json, "title", sourceObj.title);
            JsonUtil.putOptional(json, "guide", sourceObj.guide);
            JsonUtil.putOptional(json, "errorID", sourceObj.errorID);
            JsonUtil.putOptional(json, "errorMessage", sourceObj.errorMessage);
            return json;
        }
    }
}
