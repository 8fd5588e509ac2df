/*
 * Holds image links for an item, made up of an Original array plus thumbnail, large and small
 * URLs, and converts them to and from JSON via Converter.REF. The array is delegated to
 * Original.Converter in both directions, while the three URLs are copied as strings.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class ContentInfo {
    public Original[] original;
    public String thumbnailUrl;
    public String largeUrl;
    public String smallUrl;

    public static class Converter implements JsonConverter<ContentInfo> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public ContentInfo fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            ContentInfo targetObj = new ContentInfo();
            // getArray falls back to null, and the list from fromJsonArray is copied into an
            // Original[] of equal size. A null list leaves original null.
            List<Original> originalList = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "original", null), Original.Converter.REF);
            targetObj.original = (originalList != null) ? originalList.toArray(new Original[originalList.size()]) : null;
            targetObj.thumbnailUrl = JsonUtil.getString(json, "thumbnailUrl", null);
            targetObj.largeUrl = JsonUtil.getString(json, "largeUrl", null);
            targetObj.smallUrl = JsonUtil.getString(json, "smallUrl", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(ContentInfo sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // The array is converted before the strings, keeping the key order of fromJson, and
            // toJsonArray uses the same Original converter.
            JsonUtil.putOptional(json, "original", JsonUtil.toJsonArray(sourceObj.original, Original.Converter.REF));
            JsonUtil.putOptional(json, "thumbnailUrl", sourceObj.thumbnailUrl);
            JsonUtil.putOptional(json, "largeUrl", sourceObj.largeUrl);
            JsonUtil.putOptional(json, "smallUrl", sourceObj.smallUrl);
            return json;
        }
    }
}
