/*
 * Groups an editing status and a progress struct and converts both to and from a JSONObject by
 * delegating to the REF instances of their own converters. A missing nested object becomes a null
 * field, and a null field becomes a null JSONObject passed to putOptional.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AppSpecificEventEditingInfo {
    public AppSpecificEventEditingStatus editingStatus;
    public AppSpecificEventProgress progress;

    public static class Converter implements JsonConverter<AppSpecificEventEditingInfo> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public AppSpecificEventEditingInfo fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            AppSpecificEventEditingInfo targetObj = new AppSpecificEventEditingInfo();
            targetObj.editingStatus = AppSpecificEventEditingStatus.Converter.REF.fromJson(JsonUtil.getObject(json, "editingStatus", null));
            // The two nested reads do not depend on each other, so a JSON object holding only
            // editingStatus yields a null progress.
            targetObj.progress = AppSpecificEventProgress.Converter.REF.fromJson(JsonUtil.getObject(json, "progress", null));
            return targetObj;
        }

        @Override
        public JSONObject toJson(AppSpecificEventEditingInfo sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // Each converted struct is nested as a JSONObject value under its key rather than
            // having its fields flattened into this object.
            JsonUtil.putOptional(json, "editingStatus", AppSpecificEventEditingStatus.Converter.REF.toJson(sourceObj.editingStatus));
            JsonUtil.putOptional(json, "progress", AppSpecificEventProgress.Converter.REF.toJson(sourceObj.progress));
            return json;
        }
    }
}
