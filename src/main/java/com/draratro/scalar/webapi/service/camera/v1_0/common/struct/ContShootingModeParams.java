/*
 * Wraps one continuous shooting mode string and converts it to and from JSON under the key
 * "contShootingMode" through the nested Converter.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ContShootingModeParams {
    public String contShootingMode;

    public static class Converter implements JsonConverter<ContShootingModeParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public ContShootingModeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            // A fresh instance is built per call, so objects returned by fromJson share no state
            // with each other or with the converter.
            ContShootingModeParams targetObj = new ContShootingModeParams();
            targetObj.contShootingMode = JsonUtil.getString(json, "contShootingMode", null);
            return targetObj;
        }

        /**
         * Returns null for a null object; otherwise builds a new JSONObject whose
         * "contShootingMode" entry is passed through JsonUtil.putOptional.
         */
        @Override
        public JSONObject toJson(ContShootingModeParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "contShootingMode", sourceObj.contShootingMode);
            return json;
        }
    }
}
