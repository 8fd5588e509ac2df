/*
 * Describes what to count, as a uri, target, view and a type array, and converts these four fields
 * to and from JSON through Converter.REF. fromJson reads the keys in declaration order, and toJson
 * writes them in the same order.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ContentCountSource {
    public String uri;
    public String target;
    public String view;
    public String[] type;

    public static class Converter implements JsonConverter<ContentCountSource> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public ContentCountSource fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            ContentCountSource targetObj = new ContentCountSource();
            // Every field falls back to null, so an object built from {} has all four fields null.
            targetObj.uri = JsonUtil.getString(json, "uri", null);
            targetObj.target = JsonUtil.getString(json, "target", null);
            targetObj.view = JsonUtil.getString(json, "view", null);
            targetObj.type = JsonUtil.getStringArray(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(ContentCountSource sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "uri", sourceObj.uri);
            JsonUtil.putOptional(json, "target", sourceObj.target);
            JsonUtil.putOptional(json, "view", sourceObj.view);
            // type goes out as an array rather than as one string, matching how fromJson reads it
            // with getStringArray.
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
