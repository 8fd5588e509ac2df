/*
 * Pairs the current continuous shooting mode with the candidate modes and maps both to a
 * JSONObject and back through the nested Converter. Both directions use the keys
 * "contShootingMode" and "candidate", so a key renamed in one method must be renamed in the other.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ContShootingModeAvailableParams {
    public String contShootingMode;
    public String[] candidate;

    public static class Converter implements JsonConverter<ContShootingModeAvailableParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public ContShootingModeAvailableParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            ContShootingModeAvailableParams targetObj = new ContShootingModeAvailableParams();
            // Each field is read on its own, so an object holding only "candidate" gives a null
            // mode and a filled array.
            targetObj.contShootingMode = JsonUtil.getString(json, "contShootingMode", null);
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(ContShootingModeAvailableParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "contShootingMode", sourceObj.contShootingMode);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
