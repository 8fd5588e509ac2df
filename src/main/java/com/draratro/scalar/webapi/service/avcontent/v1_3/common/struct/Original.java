/*
 * Holds one original file entry, made up of a url, fileName and stillObject string, and converts
 * it both ways through Converter.REF. Content and ContentInfo pass this same converter to JsonUtil
 * for their original arrays.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class Original {
    public String url;
    public String fileName;
    public String stillObject;

    public static class Converter implements JsonConverter<Original> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public Original fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            Original targetObj = new Original();
            // All three strings fall back to null and are read independently, so an entry may have
            // a fileName without a url.
            targetObj.url = JsonUtil.getString(json, "url", null);
            targetObj.fileName = JsonUtil.getString(json, "fileName", null);
            targetObj.stillObject = JsonUtil.getString(json, "stillObject", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(Original sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // Keys are written in the same order that fromJson reads them.
            JsonUtil.putOptional(json, "url", sourceObj.url);
            JsonUtil.putOptional(json, "fileName", sourceObj.fileName);
            JsonUtil.putOptional(json, "stillObject", sourceObj.stillObject);
            return json;
        }
    }
}
