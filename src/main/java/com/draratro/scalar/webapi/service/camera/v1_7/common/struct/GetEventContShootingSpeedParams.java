/*
 * Carries the continuous shooting speed, its candidates and a type string, and maps them to and
 * from a JSONObject through the nested Converter. fromJson reads three keys into a fresh object
 * and toJson writes them back under the same names, so a renamed key must change in both methods.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventContShootingSpeedParams {
    public String contShootingSpeed;
    /**
     * Remains null when the candidate key is absent, rather than becoming an empty array.
     */
    public String[] candidate;
    public String type;

    public static class Converter implements JsonConverter<GetEventContShootingSpeedParams> {

        /**
         * A shared instance, since the Converter stores nothing between calls.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventContShootingSpeedParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventContShootingSpeedParams targetObj = new GetEventContShootingSpeedParams();
            targetObj.contShootingSpeed = JsonUtil.getString(json, "contShootingSpeed", null);
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventContShootingSpeedParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "contShootingSpeed", sourceObj.contShootingSpeed);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
