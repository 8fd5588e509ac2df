/*
 * Converts one settings-update entry between a JSON object and a Java object: a nested API mapping
 * plus title, type, availability, guide and text-ID strings. fromJson fills each field from its
 * key and toJson writes the same keys back. The API mapping goes through its own converter in both
 * directions. AppSpecificEventParams parses arrays of these entries through the shared REF
 * instance.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AppSpecificEventSettingsUpdate {
    public AppSpecificEventApiMapping apiMapping;
    public String title;
    public String type;
    public Boolean isAvailable;
    public String titleTextID;
    public String guide;
    public String guideTextID;

    public static class Converter implements JsonConverter<AppSpecificEventSettingsUpdate> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public AppSpecificEventSettingsUpdate fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            AppSpecificEventSettingsUpdate targetObj = new AppSpecificEventSettingsUpdate();
            // The object fallback is null, so a missing apiMapping key passes null to that
            // converter's fromJson.
            targetObj.apiMapping = AppSpecificEventApiMapping.Converter.REF.fromJson(JsonUtil.getObject(json, "apiMapping", null));
            targetObj.title = JsonUtil.getString(json, "title", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            // Although isAvailable is a Boolean, the false fallback means a missing key yields
            // false, not null, so absent and explicitly false look alike after parsing.
            targetObj.isAvailable = JsonUtil.getBoolean(json, "isAvailable", false);
            targetObj.titleTextID = JsonUtil.getString(json, "titleTextID", null);
            targetObj.guide = JsonUtil.getString(json, "guide", null);
            targetObj.guideTextID = JsonUtil.getString(json, "guideTextID", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(AppSpecificEventSettingsUpdate sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "apiMapping", AppSpecificEventApiMapping.Converter.REF.toJson(sourceObj.apiMapping));
            JsonUtil.putOptional(json, "title", sourceObj.title);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "isAvailable", sourceObj.isAvailable);
            JsonUtil.putOptional(json, "titleTextID", sourceObj.titleTextID);
            JsonUtil.putOptional(json, "guide", sourceObj.guide);
            JsonUtil.putOptional(json, "guideTextID", sourceObj.guideTextID);
            return json;
        }
    }
}
