/*
 * Holds a status string and a title string and converts them to and from a JSONObject through the
 * nested Converter. AppSpecificEventEditingInfo reaches this type through Converter.REF for its
 * editingStatus field.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AppSpecificEventEditingStatus {
    public String status;
    public String title;

    public static class Converter implements JsonConverter<AppSpecificEventEditingStatus> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public AppSpecificEventEditingStatus fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            AppSpecificEventEditingStatus targetObj = new AppSpecificEventEditingStatus();
            targetObj.status = JsonUtil.getString(json, "status", null);
            targetObj.title = JsonUtil.getString(json, "title", null);
            return targetObj;
        }

        /**
         * A null instance gives null, so AppSpecificEventEditingInfo.toJson can pass an unset
         * editingStatus straight through; otherwise both strings go to putOptional.
         */
        @Override
        public JSONObject toJson(AppSpecificEventEditingStatus sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "status", sourceObj.status);
            JsonUtil.putOptional(json, "title", sourceObj.title);
            return json;
        }
    }
}
