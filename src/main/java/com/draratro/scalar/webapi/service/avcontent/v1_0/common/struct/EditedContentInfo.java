/*
 * Holds an array of EditedContentOriginal entries and three URL strings and converts them to and
 * from a JSONObject. The original array is decoded element by element through
 * EditedContentOriginal's Converter and encoded back through the same converter.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class EditedContentInfo {
    public EditedContentOriginal[] original;
    public String thumbnailUrl;
    public String largeUrl;
    public String smallUrl;

    public static class Converter implements JsonConverter<EditedContentInfo> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public EditedContentInfo fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            EditedContentInfo targetObj = new EditedContentInfo();
            // Reads the original array and decodes each element with the nested converter into a
            // list.
            List<EditedContentOriginal> originalList = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "original", null), EditedContentOriginal.Converter.REF);
            // The list is copied into a typed array of the same size, so a list of three items
            // gives a three-element array; a null list leaves original null.
            targetObj.original = (originalList != null) ? originalList.toArray(new EditedContentOriginal[originalList.size()]) : null;
            targetObj.thumbnailUrl = JsonUtil.getString(json, "thumbnailUrl", null);
            targetObj.largeUrl = JsonUtil.getString(json, "largeUrl", null);
            targetObj.smallUrl = JsonUtil.getString(json, "smallUrl", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(EditedContentInfo sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // toJsonArray encodes each element with the same converter used for reading, so the
            // two directions stay symmetric.
            JsonUtil.putOptional(json, "original", JsonUtil.toJsonArray(sourceObj.original, EditedContentOriginal.Converter.REF));
            JsonUtil.putOptional(json, "thumbnailUrl", sourceObj.thumbnailUrl);
            JsonUtil.putOptional(json, "largeUrl", sourceObj.largeUrl);
            JsonUtil.putOptional(json, "smallUrl", sourceObj.smallUrl);
            return json;
        }
    }
}
