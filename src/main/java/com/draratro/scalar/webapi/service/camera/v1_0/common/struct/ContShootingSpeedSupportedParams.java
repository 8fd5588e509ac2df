/*
 * Holds the supported continuous shooting speeds as a string array and converts it to and from the
 * JSON key "candidate" through the nested Converter.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ContShootingSpeedSupportedParams {
    public String[] candidate;

    public static class Converter implements JsonConverter<ContShootingSpeedSupportedParams> {

        /**
         * The Converter keeps no fields, so REF can be used for every conversion.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public ContShootingSpeedSupportedParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            ContShootingSpeedSupportedParams targetObj = new ContShootingSpeedSupportedParams();
            // With no "candidate" key the array is left as null, so code reading candidate must
            // expect null as well as an array.
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(ContShootingSpeedSupportedParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
