/*
 * Maps the params object of an app-specific event between org.json and a plain holder with five
 * optional sections: four nested objects and one array of settings updates. fromJson reads each
 * key with a null fallback and hands the result to that section's own converter. toJson runs the
 * same converters the other way and passes each result to putOptional. Both methods must use the
 * same key strings, or a value written by toJson will not be read back by fromJson.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class AppSpecificEventParams {
    public AppSpecificEventErrorInfo error;
    public AppSpecificEventShootingInfo shooting;
    public AppSpecificEventEditingInfo editing;
    public AppSpecificEventSettingsUpdate[] settingsUpdate;
    public AppSpecificEventSetupInfo setup;

    public static class Converter implements JsonConverter<AppSpecificEventParams> {

        /**
         * The converter keeps no fields, so this single shared instance serves every call.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public AppSpecificEventParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            AppSpecificEventParams targetObj = new AppSpecificEventParams();
            targetObj.error = AppSpecificEventErrorInfo.Converter.REF.fromJson(JsonUtil.getObject(json, "error", null));
            targetObj.shooting = AppSpecificEventShootingInfo.Converter.REF.fromJson(JsonUtil.getObject(json, "shooting", null));
            targetObj.editing = AppSpecificEventEditingInfo.Converter.REF.fromJson(JsonUtil.getObject(json, "editing", null));
            // The array passes through a List because fromJsonArray returns one, and the next line
            // copies it into a typed array of the same size. If no list comes back, the field
            // stays null rather than becoming an empty array.
            List<AppSpecificEventSettingsUpdate> settingsUpdateList = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "settingsUpdate", null), AppSpecificEventSettingsUpdate.Converter.REF);
            targetObj.settingsUpdate = (settingsUpdateList != null) ? settingsUpdateList.toArray(new AppSpecificEventSettingsUpdate[settingsUpdateList.size()]) : null;
            targetObj.setup = AppSpecificEventSetupInfo.Converter.REF.fromJson(JsonUtil.getObject(json, "setup", null));
            return targetObj;
        }

        @Override
        public JSONObject toJson(AppSpecificEventParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "error", AppSpecificEventErrorInfo.Converter.REF.toJson(sourceObj.error));
            JsonUtil.putOptional(json, "shooting", AppSpecificEventShootingInfo.Converter.REF.toJson(sourceObj.shooting));
            JsonUtil.putOptional(json, "editing", AppSpecificEventEditingInfo.Converter.REF.toJson(sourceObj.editing));
            JsonUtil.putOptional(json, "settingsUpdate", JsonUtil.toJsonArray(sourceObj.settingsUpdate, AppSpecificEventSettingsUpdate.Converter.REF));
            JsonUtil.putOptional(json, "setup", AppSpecificEventSetupInfo.Converter.REF.toJson(sourceObj.setup));
            return json;
        }
    }
}
