/*
 * Holds three strings, url, fileName and stillObject, and converts them to and from a JSONObject.
 * EditedContentInfo's Converter calls this one for each element of its original array.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class EditedContentOriginal {
    public String url;
    public String fileName;
    public String stillObject;

    public static class Converter implements JsonConverter<EditedContentOriginal> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public EditedContentOriginal fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            EditedContentOriginal targetObj = new EditedContentOriginal();
            targetObj.url = JsonUtil.getString(json, "url", null);
            targetObj.fileName = JsonUtil.getString(json, "fileName", null);
            // stillObject is kept as text with no conversion, and an absent key leaves it null.
            targetObj.stillObject = JsonUtil.getString(json, "stillObject", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(EditedContentOriginal sourceObj) {
            // A null source yields a null JSONObject rather than an empty one.
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "url", sourceObj.url);
            JsonUtil.putOptional(json, "fileName", sourceObj.fileName);
            JsonUtil.putOptional(json, "stillObject", sourceObj.stillObject);
            return json;
        }
    }
}
