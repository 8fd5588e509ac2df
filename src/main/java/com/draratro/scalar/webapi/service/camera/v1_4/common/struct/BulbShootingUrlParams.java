/*
 * Maps a JSON object holding one optional "postviewUrl" string to and from a plain holder. The
 * nested Converter does both directions, and its shared REF instance is what the bulb shooting
 * event entry uses for each element of its array.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class BulbShootingUrlParams {

    public static class Converter implements JsonConverter<BulbShootingUrlParams> {

        public static final Converter REF = new Converter();

        /**
         * A null object gives back null rather than an empty holder, so callers must null-check
         * the result.
         */
        public BulbShootingUrlParams fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            BulbShootingUrlParams struct = new BulbShootingUrlParams();
            struct.postviewUrl = JsonUtil.getString(obj, "postviewUrl", null);
            return struct;
        }

        public JSONObject toJson(BulbShootingUrlParams struct) {
            if (struct == null) {
                return null;
            }
            JSONObject obj = new JSONObject();
            JsonUtil.putOptional(obj, "postviewUrl", struct.postviewUrl);
            return obj;
        }
    }

    public String postviewUrl;
}
