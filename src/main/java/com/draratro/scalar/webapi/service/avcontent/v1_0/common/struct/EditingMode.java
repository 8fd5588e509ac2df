/*
 * Pairs an editingType string with a contentType string array and converts the pair to and from a
 * JSONObject through a shared Converter that keeps no state.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class EditingMode {
    public String editingType;
    public String[] contentType;

    public static class Converter implements JsonConverter<EditingMode> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public EditingMode fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            EditingMode targetObj = new EditingMode();
            targetObj.editingType = JsonUtil.getString(json, "editingType", null);
            // contentType is read as a whole string array; an absent key leaves it null, not
            // zero-length.
            targetObj.contentType = JsonUtil.getStringArray(json, "contentType", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(EditingMode sourceObj) {
            if (sourceObj == null) {
                // A null EditingMode maps to a null JSONObject, matching how fromJson treats a
                // null input.
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "editingType", sourceObj.editingType);
            JsonUtil.putOptional(json, "contentType", sourceObj.contentType);
            return json;
        }
    }
}
