/*
 * Wraps a single scheme string and converts it to and from a one-key JSONObject through a shared
 * Converter instance that keeps no state.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ContentScheme {
    public String scheme;

    public static class Converter implements JsonConverter<ContentScheme> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public ContentScheme fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            ContentScheme targetObj = new ContentScheme();
            // Any JSON object decodes, even one without a scheme key; the field is then null.
            targetObj.scheme = JsonUtil.getString(json, "scheme", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(ContentScheme sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // The output carries only the scheme key, whatever else the input JSON held, so other
            // keys do not survive a round trip.
            JsonUtil.putOptional(json, "scheme", sourceObj.scheme);
            return json;
        }
    }
}
