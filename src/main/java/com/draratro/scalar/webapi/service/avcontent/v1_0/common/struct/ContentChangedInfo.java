/*
 * Wraps one Boolean, contentChanged, and converts it to and from a one-key JSONObject with a
 * shared Converter that keeps no state.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ContentChangedInfo {
    public Boolean contentChanged;

    public static class Converter implements JsonConverter<ContentChangedInfo> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public ContentChangedInfo fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            ContentChangedInfo targetObj = new ContentChangedInfo();
            // An absent contentChanged key becomes false, so an empty JSON object and one holding
            // false decode to the same result.
            targetObj.contentChanged = JsonUtil.getBoolean(json, "contentChanged", false);
            return targetObj;
        }

        @Override
        public JSONObject toJson(ContentChangedInfo sourceObj) {
            if (sourceObj == null) {
                // Null in gives null out, matching fromJson's handling of a null object.
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "contentChanged", sourceObj.contentChanged);
            return json;
        }
    }
}
