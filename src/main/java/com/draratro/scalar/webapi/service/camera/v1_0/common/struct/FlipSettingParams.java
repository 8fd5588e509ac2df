/*
 * Wraps a single flip setting string, mapped to and from the JSON key "flip" by the nested
 * Converter.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class FlipSettingParams {
    public String flip;

    public static class Converter implements JsonConverter<FlipSettingParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public FlipSettingParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            // Each call builds a separate instance, so results share no state.
            FlipSettingParams targetObj = new FlipSettingParams();
            targetObj.flip = JsonUtil.getString(json, "flip", null);
            return targetObj;
        }

        /**
         * Mirrors fromJson: null in gives null out, and otherwise a fresh JSONObject with the
         * "flip" value passed to JsonUtil.putOptional.
         */
        @Override
        public JSONObject toJson(FlipSettingParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "flip", sourceObj.flip);
            return json;
        }
    }
}
