/*
 * Holds a count that is read from or written to a JSON object under the key count, with the shared
 * Converter.REF doing both directions.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ContentCount {
    public Integer count;

    public static class Converter implements JsonConverter<ContentCount> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public ContentCount fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            ContentCount targetObj = new ContentCount();
            // count is a boxed Integer, yet fromJson always fills it and falls back to -1. It is
            // null only when a caller sets it that way.
            targetObj.count = JsonUtil.getInt(json, "count", -1);
            return targetObj;
        }

        @Override
        public JSONObject toJson(ContentCount sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "count", sourceObj.count);
            return json;
        }
    }
}
