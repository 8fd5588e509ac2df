/*
 * Holds the continuous shooting mode, its candidate list and a type string, mapping them to and
 * from a JSONObject through the nested Converter. fromJson reads three keys into a new object on
 * each call and toJson writes the same keys, so both methods must use the same key strings.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventContShootingModeParams {
    public String type;
    public String contShootingMode;
    /**
     * Stays null when the candidate key is missing, so callers must check before iterating.
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventContShootingModeParams> {

        /**
         * The Converter holds no fields, so this one instance is shared.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventContShootingModeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventContShootingModeParams targetObj = new GetEventContShootingModeParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.contShootingMode = JsonUtil.getString(json, "contShootingMode", null);
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventContShootingModeParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "contShootingMode", sourceObj.contShootingMode);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
