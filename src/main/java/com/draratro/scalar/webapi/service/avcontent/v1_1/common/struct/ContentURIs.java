/*
 * Carries an array of URI strings under the key uri and converts it both ways through the
 * field-less Converter.REF. It reads with getStringArray and hands the array back to putOptional.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ContentURIs {
    public String[] uri;

    public static class Converter implements JsonConverter<ContentURIs> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public ContentURIs fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            ContentURIs targetObj = new ContentURIs();
            // The fallback is null, not an empty array, so a caller must null-check uri before
            // reading its length.
            targetObj.uri = JsonUtil.getStringArray(json, "uri", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(ContentURIs sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "uri", sourceObj.uri);
            return json;
        }
    }
}
