/*
 * Converts shooting info, which wraps one nested progress record, between a JSON object and a Java
 * object by handing the progress key to AppSpecificEventProgress's converter in both directions.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AppSpecificEventShootingInfo {
    public AppSpecificEventProgress progress;

    public static class Converter implements JsonConverter<AppSpecificEventShootingInfo> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public AppSpecificEventShootingInfo fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            AppSpecificEventShootingInfo targetObj = new AppSpecificEventShootingInfo();
            // With no progress key, getObject yields the null fallback and the progress converter
            // returns null for it. So progress stays null instead of holding an object with -1
            // values.
            targetObj.progress = AppSpecificEventProgress.Converter.REF.fromJson(JsonUtil.getObject(json, "progress", null));
            return targetObj;
        }

        @Override
        public JSONObject toJson(AppSpecificEventShootingInfo sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "progress", AppSpecificEventProgress.Converter.REF.toJson(sourceObj.progress));
            return json;
        }
    }
}
