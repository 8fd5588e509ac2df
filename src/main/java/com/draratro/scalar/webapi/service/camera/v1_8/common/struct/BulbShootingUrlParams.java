/*
 * Maps a single postview image URL between a JSONObject and a plain field holder. The nested
 * Converter reads the "postviewUrl" key in fromJson and writes the same key in toJson, so a value
 * read from JSON is written back under the identical name.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class BulbShootingUrlParams {
    /**
     * Post view image URL
     */
    public String postviewUrl;

    public static class Converter implements JsonConverter<BulbShootingUrlParams> {
        /**
         * Shared instance for callers; the converter holds no instance fields, so one object is
         * enough.
         */
        public static final Converter REF = new Converter();

        @Override
        public BulbShootingUrlParams fromJson(JSONObject json) {
            // A null input yields null rather than an empty holder, so callers must check the
            // result.
            if (json == null) {
                return null;
            }
            BulbShootingUrlParams obj = new BulbShootingUrlParams();
            obj.postviewUrl = JsonUtil.getString(json, "postviewUrl");
            return obj;
        }

        @Override
        public JSONObject toJson(BulbShootingUrlParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "postviewUrl", obj.postviewUrl);
            return json;
        }
    }
}
