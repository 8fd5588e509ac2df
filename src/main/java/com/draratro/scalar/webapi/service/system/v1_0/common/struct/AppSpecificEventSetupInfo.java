/*
 * Converts a setup record holding only an initial-screen string between a JSON object and a Java
 * object, reading and writing the single key initialScreen.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AppSpecificEventSetupInfo {
    public String initialScreen;

    public static class Converter implements JsonConverter<AppSpecificEventSetupInfo> {

        /**
         * The converter has no fields, so one shared instance serves every caller, including
         * AppSpecificEventParams.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public AppSpecificEventSetupInfo fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            AppSpecificEventSetupInfo targetObj = new AppSpecificEventSetupInfo();
            // A missing key leaves initialScreen null, and toJson then passes that null to
            // putOptional for the same key.
            targetObj.initialScreen = JsonUtil.getString(json, "initialScreen", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(AppSpecificEventSetupInfo sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "initialScreen", sourceObj.initialScreen);
            return json;
        }
    }
}
