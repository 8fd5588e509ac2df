/*
 * Wraps a single continuous shooting speed string, converted to and from the JSON key
 * "contShootingSpeed" by the nested Converter.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ContShootingSpeedParams {
    public String contShootingSpeed;

    public static class Converter implements JsonConverter<ContShootingSpeedParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public ContShootingSpeedParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            // Each call builds its own instance, so the returned object can be changed without
            // affecting other results.
            ContShootingSpeedParams targetObj = new ContShootingSpeedParams();
            targetObj.contShootingSpeed = JsonUtil.getString(json, "contShootingSpeed", null);
            return targetObj;
        }

        /**
         * A null source yields null rather than an empty JSONObject; otherwise the one field is
         * handed to JsonUtil.putOptional.
         */
        @Override
        public JSONObject toJson(ContShootingSpeedParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "contShootingSpeed", sourceObj.contShootingSpeed);
            return json;
        }
    }
}
