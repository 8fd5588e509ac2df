/*
 * Converts a list of target/value settings between a JSON object and a Java object. The settings
 * array is turned into an AppSpecificSettings[] through that type's converter, and back again the
 * same way.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class AppSpecificSettingsValue {
    public AppSpecificSettings[] settings;

    public static class Converter implements JsonConverter<AppSpecificSettingsValue> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public AppSpecificSettingsValue fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            AppSpecificSettingsValue targetObj = new AppSpecificSettingsValue();
            // fromJsonArray gives a List, and the next line copies it into an array of exactly its
            // size. If the helper returns no list, settings stays null instead of becoming an
            // empty array.
            List<AppSpecificSettings> settingsList = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "settings", null), AppSpecificSettings.Converter.REF);
            targetObj.settings = (settingsList != null) ? settingsList.toArray(new AppSpecificSettings[settingsList.size()]) : null;
            return targetObj;
        }

        @Override
        public JSONObject toJson(AppSpecificSettingsValue sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // toJsonArray receives the array as it is, so a null settings field is passed straight
            // on to it.
            JsonUtil.putOptional(json, "settings", JsonUtil.toJsonArray(sourceObj.settings, AppSpecificSettings.Converter.REF));
            return json;
        }
    }
}
