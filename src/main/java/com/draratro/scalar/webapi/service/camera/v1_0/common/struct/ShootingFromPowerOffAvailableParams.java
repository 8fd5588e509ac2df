/*
 * Converts the current shooting-from-power-off value and its candidate array between JSON and a
 * holder. This converter differs from the scene and silent-shooting ones: fromJson calls the
 * two-argument getString and getStringArray with no fallback, and toJson writes both keys with
 * putRequired rather than putOptional.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ShootingFromPowerOffAvailableParams {
    public String   shootingFromPowerOff;
    public String[] candidate;

    public static class Converter implements JsonConverter<ShootingFromPowerOffAvailableParams> {

        public static final Converter REF = new Converter();

        @Override
        public ShootingFromPowerOffAvailableParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            ShootingFromPowerOffAvailableParams targetObj = new ShootingFromPowerOffAvailableParams();
            // No fallback is passed here, so what an absent key yields depends on the two-argument
            // JsonUtil overload.
            targetObj.shootingFromPowerOff = JsonUtil.getString(json, "shootingFromPowerOff");
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate");
            return targetObj;
        }

        @Override
        public JSONObject toJson(ShootingFromPowerOffAvailableParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "shootingFromPowerOff", sourceObj.shootingFromPowerOff);
            // Written with putRequired, the same as the value key above.
            JsonUtil.putRequired(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
