/*
 * Converts a still-image size, given as two strings, aspect and size, between JSON and a holder
 * class. Each key is read with getString and a null fallback argument and written with
 * putOptional, in the same order on both sides; both methods return null for null input.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class StillSizeParams {
    public String  aspect;
    public String  size;

    public static class Converter implements JsonConverter<StillSizeParams> {

        /**
         * Holds no state, so the static REF is shared.
         */
        public static final Converter REF = new Converter();

        @Override
        public StillSizeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            StillSizeParams targetObj = new StillSizeParams();
            targetObj.aspect = JsonUtil.getString(json, "aspect", null);
            // Aspect and size are read independently; nothing here checks that they fit together.
            targetObj.size = JsonUtil.getString(json, "size", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(StillSizeParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "aspect", sourceObj.aspect);
            JsonUtil.putOptional(json, "size", sourceObj.size);
            return json;
        }
    }
}
