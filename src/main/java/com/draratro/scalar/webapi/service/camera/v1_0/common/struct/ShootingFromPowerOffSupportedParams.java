/*
 * Converts the candidate string array for shooting from power off, the only field, between JSON
 * and the holder. fromJson uses the two-argument getStringArray and toJson uses putRequired, so
 * this key follows the same required style as the other two classes for this setting.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ShootingFromPowerOffSupportedParams {
    public String[] candidate;

    public static class Converter implements JsonConverter<ShootingFromPowerOffSupportedParams> {

        public static final Converter REF = new Converter();

        @Override
        public ShootingFromPowerOffSupportedParams fromJson(JSONObject json) {
            // Null JSON returns null before a holder is built.
            if (json == null) {
                return null;
            }
            ShootingFromPowerOffSupportedParams targetObj = new ShootingFromPowerOffSupportedParams();
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate");
            return targetObj;
        }

        @Override
        public JSONObject toJson(ShootingFromPowerOffSupportedParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // Uses putRequired, not putOptional as in the other Supported classes.
            JsonUtil.putRequired(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
