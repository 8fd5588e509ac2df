/*
 * Converts between a JSONObject with a setting string and a candidate string array and a two-field
 * holder. fromJson reads with null fallbacks, toJson writes through JsonUtil.putOptional, and null
 * maps to null.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * There is no type field. A "type" key in the input is ignored by fromJson and never produced by
 * toJson.
 */
public class GetEventSilentShootingSettingParams {
    public String silentShooting;
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventSilentShootingSettingParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventSilentShootingSettingParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventSilentShootingSettingParams targetObj = new GetEventSilentShootingSettingParams();
            targetObj.silentShooting = JsonUtil.getString(json, "silentShooting", null);
            // An absent key leaves the array null rather than empty.
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventSilentShootingSettingParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "silentShooting", sourceObj.silentShooting);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
