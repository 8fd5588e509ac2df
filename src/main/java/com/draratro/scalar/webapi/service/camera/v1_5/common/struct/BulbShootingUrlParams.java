/*
 * Wraps a single postviewUrl string and converts it to and from a JSONObject with the nested
 * Converter, whose REF instance is shared because the Converter keeps no state.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class BulbShootingUrlParams {
    public String postviewUrl;

    public static class Converter implements JsonConverter<BulbShootingUrlParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public BulbShootingUrlParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            BulbShootingUrlParams targetObj = new BulbShootingUrlParams();
            // Reading {} gives an object whose postviewUrl is null, so a caller must check for
            // null before using the URL.
            targetObj.postviewUrl = JsonUtil.getString(json, "postviewUrl", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(BulbShootingUrlParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "postviewUrl", sourceObj.postviewUrl);
            return json;
        }
    }
}
