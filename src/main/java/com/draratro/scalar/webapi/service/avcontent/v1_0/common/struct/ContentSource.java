/*
 * Wraps a single source string and converts it to and from a one-key JSONObject through a shared
 * Converter instance that keeps no state.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ContentSource {
    public String source;

    public static class Converter implements JsonConverter<ContentSource> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public ContentSource fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            ContentSource targetObj = new ContentSource();
            // Any JSON object decodes, even one without a source key; the field is then null.
            targetObj.source = JsonUtil.getString(json, "source", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(ContentSource sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // The output carries only the source key, whatever else the input JSON held, so other
            // keys do not survive a round trip.
            JsonUtil.putOptional(json, "source", sourceObj.source);
            return json;
        }
    }
}
