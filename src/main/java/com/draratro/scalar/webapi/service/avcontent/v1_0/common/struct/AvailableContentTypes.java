/*
 * Pairs a title with an array of type strings and converts the pair to and from a JSONObject
 * through a shared Converter that keeps no state, handling the same two keys in both directions.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AvailableContentTypes {
    public String title;
    public String[] type;

    public static class Converter implements JsonConverter<AvailableContentTypes> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public AvailableContentTypes fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            AvailableContentTypes targetObj = new AvailableContentTypes();
            targetObj.title = JsonUtil.getString(json, "title", null);
            // The type key is read as a whole string array; when it is absent the field stays
            // null, not a zero-length array.
            targetObj.type = JsonUtil.getStringArray(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(AvailableContentTypes sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "title", sourceObj.title);
            // The array goes in whole under the single type key, matching how fromJson reads it.
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
