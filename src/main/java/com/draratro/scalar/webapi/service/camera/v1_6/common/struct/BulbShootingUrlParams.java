/*
 * Holds one postviewUrl string and converts it to and from a JSONObject through the nested
 * Converter, which reads and writes the same "postviewUrl" key in both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * BulbShootingUrlParams struct
 */
@SuppressWarnings("all")
public class BulbShootingUrlParams {

    public String postviewUrl;

    /**
     * JSON converter for BulbShootingUrlParams class
     */
    public static class Converter implements JsonConverter<BulbShootingUrlParams> {

        /**
         * Converter has no fields, so this one instance can be shared by all callers instead of
         * creating new converters.
         */
        public static final Converter REF = new Converter();

        @Override
        public BulbShootingUrlParams fromJson(JSONObject json) {

            // Null JSON yields a null struct, not an empty one, so callers must check the result
            // before reading postviewUrl.
            if (json == null) {
                return null;
            }

            BulbShootingUrlParams out = new BulbShootingUrlParams();

            out.postviewUrl = JsonUtil.getString(json, "postviewUrl");

            return out;
        }

        @Override
        public JSONObject toJson(BulbShootingUrlParams object) {

            if (object == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            JsonUtil.putRequired(json, "postviewUrl", object.postviewUrl);

            return json;
        }
    }
}
