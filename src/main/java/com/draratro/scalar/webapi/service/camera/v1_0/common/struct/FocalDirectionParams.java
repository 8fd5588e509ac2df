/*
 * Wraps a single direction string and converts it to and from a JSONObject under the key
 * "direction" through the nested Converter.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class FocalDirectionParams {
    public String direction;

    public static class Converter implements JsonConverter<FocalDirectionParams> {

        /**
         * The Converter keeps no fields, so this instance can be shared by all callers.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public FocalDirectionParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            // Each call yields a separate instance; a JSON object lacking "direction" produces one
            // whose direction is null.
            FocalDirectionParams targetObj = new FocalDirectionParams();
            targetObj.direction = JsonUtil.getString(json, "direction", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(FocalDirectionParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "direction", sourceObj.direction);
            return json;
        }
    }
}
