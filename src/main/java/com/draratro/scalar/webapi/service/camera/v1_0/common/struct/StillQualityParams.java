/*
 * Converts the single still-quality string to and from JSON: fromJson reads "stillQuality" with a
 * null fallback argument, and toJson writes it through putOptional. Either method returns null for
 * null input.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class StillQualityParams {
    public String   stillQuality;

    /**
     * No state, so REF is reused.
     */
    public static class Converter implements JsonConverter<StillQualityParams> {

        public static final Converter REF = new Converter();

        @Override
        public StillQualityParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            StillQualityParams targetObj = new StillQualityParams();
            targetObj.stillQuality = JsonUtil.getString(json, "stillQuality", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(StillQualityParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "stillQuality", sourceObj.stillQuality);
            return json;
        }
    }
}
