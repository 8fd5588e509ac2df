/*
 * Models one node of a settings tree (titles, guide text, a type, usage, an availability flag and
 * an ApiMapping) and converts it to and from a JSONObject. A node can hold child nodes of the same
 * type under settings, and the converter reads and writes them by calling itself through REF. A
 * whole subtree is therefore built or written in one call on the root node.
 */
package com.draratro.scalar.webapi.service.system.v1_1.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class SettingsTreeList {
    public String title;
    public String type;
    public ApiMapping apiMapping;
    /**
     * Child nodes reuse this class, so the depth of the tree follows the nesting in the JSON, with
     * no limit set in this code.
     */
    public SettingsTreeList[] settings;
    public String usage;
    public String titleTextID;
    public String guide;
    public String guideTextID;
    public String deviceUIInfo;
    /**
     * A primitive, so it cannot be null: a node parsed without the key is false.
     */
    public boolean isAvailable;

    public static class Converter implements JsonConverter<SettingsTreeList> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public SettingsTreeList fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            SettingsTreeList targetObj = new SettingsTreeList();
            targetObj.title = JsonUtil.getString(json, "title", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.apiMapping = ApiMapping.Converter.REF.fromJson(JsonUtil.getObject(json, "apiMapping", null));
            List<SettingsTreeList> settingsList = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "settings", null), SettingsTreeList.Converter.REF);
            // As in SettingsTree, an absent settings array yields null, not an empty array, so
            // leaf nodes read from JSON without the key have null here.
            targetObj.settings = (settingsList != null) ? settingsList.toArray(new SettingsTreeList[settingsList.size()]) : null;
            targetObj.usage = JsonUtil.getString(json, "usage", null);
            targetObj.titleTextID = JsonUtil.getString(json, "titleTextID", null);
            targetObj.guide = JsonUtil.getString(json, "guide", null);
            targetObj.guideTextID = JsonUtil.getString(json, "guideTextID", null);
            targetObj.deviceUIInfo = JsonUtil.getString(json, "deviceUIInfo", null);
            targetObj.isAvailable = JsonUtil.getBoolean(json, "isAvailable", false);
            return targetObj;
        }

        @Override
        public JSONObject toJson(SettingsTreeList sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "title", sourceObj.title);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "apiMapping", ApiMapping.Converter.REF.toJson(sourceObj.apiMapping));
            JsonUtil.putOptional(json, "settings", JsonUtil.toJsonArray(sourceObj.settings, SettingsTreeList.Converter.REF));
            JsonUtil.putOptional(json, "usage", sourceObj.usage);
            JsonUtil.putOptional(json, "titleTextID", sourceObj.titleTextID);
            JsonUtil.putOptional(json, "guide", sourceObj.guide);
            JsonUtil.putOptional(json, "guideTextID", sourceObj.guideTextID);
            JsonUtil.putOptional(json, "deviceUIInfo", sourceObj.deviceUIInfo);
            // Because the flag is primitive, a value is passed here for every node, unlike the
            // string and object fields, which may be null.
            JsonUtil.putOptional(json, "isAvailable", sourceObj.isAvailable);
            return json;
        }
    }
}
