/*
 * Wraps the top-level array of settings nodes and converts it to and from a JSONObject under the
 * single key settings, passing each element to SettingsTreeList's converter.
 */
package com.draratro.scalar.webapi.service.system.v1_1.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class SettingsTree {
    public SettingsTreeList[] settings;

    public static class Converter implements JsonConverter<SettingsTree> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public SettingsTree fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            SettingsTree targetObj = new SettingsTree();
            // The JSON array is turned into a list element by element with SettingsTreeList's
            // converter, then copied into an array sized to the list.
            List<SettingsTreeList> settingsList = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "settings", null), SettingsTreeList.Converter.REF);
            // A missing settings array leaves the field null rather than an empty array, so
            // readers must check for null.
            targetObj.settings = (settingsList != null) ? settingsList.toArray(new SettingsTreeList[settingsList.size()]) : null;
            return targetObj;
        }

        @Override
        public JSONObject toJson(SettingsTree sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "settings", JsonUtil.toJsonArray(sourceObj.settings, SettingsTreeList.Converter.REF));
            return json;
        }
    }
}
