/*
 * Wraps one playbackUrl string for JSON transfer. Converter.REF turns a JSON object into a
 * StreamingURL in fromJson and back into a JSON object in toJson, and each returns null for a null
 * input.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class StreamingURL {
    public String playbackUrl;

    public static class Converter implements JsonConverter<StreamingURL> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public StreamingURL fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            StreamingURL targetObj = new StreamingURL();
            // The URL is copied as plain text with a null fallback. Nothing here checks that it
            // parses as a URL.
            targetObj.playbackUrl = JsonUtil.getString(json, "playbackUrl", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(StreamingURL sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "playbackUrl", sourceObj.playbackUrl);
            return json;
        }
    }
}
