/*
 * Holds a single postview URL string and converts it to and from a JSON object under the key
 * postviewUrl, through the nested Converter whose shared REF instance callers reuse.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class BulbShootingUrlParams {
    public String postviewUrl;

    public static class Converter implements JsonConverter<BulbShootingUrlParams> {
        public static final Converter REF = new Converter();

        @Override
        public BulbShootingUrlParams fromJson(JSONObject json) {
            // A null JSON object yields a null bean rather than an empty one, so callers must
            // null-check the result.
            if (json == null) {
                return null;
            }
            BulbShootingUrlParams bean = new BulbShootingUrlParams();
            bean.postviewUrl = JsonUtil.getString(json, "postviewUrl");
            return bean;
        }

        @Override
        public JSONObject toJson(BulbShootingUrlParams bean) {
            if (bean == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "postviewUrl", bean.postviewUrl);
            return json;
        }
    }
}
