/*
 * Holds only the shooting-from-power-off string and converts it to and from JSON. Reading uses the
 * two-argument getString and writing uses putRequired, matching the Available and Supported
 * classes for this setting; null input to either method returns null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ShootingFromPowerOffParams {
    public String   shootingFromPowerOff;

    public static class Converter implements JsonConverter<ShootingFromPowerOffParams> {

        /**
         * Shared stateless converter instance.
         */
        public static final Converter REF = new Converter();

        @Override
        public ShootingFromPowerOffParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            ShootingFromPowerOffParams targetObj = new ShootingFromPowerOffParams();
            // No fallback argument, unlike the getString calls in the scene and quality holders.
            targetObj.shootingFromPowerOff = JsonUtil.getString(json, "shootingFromPowerOff");
            return targetObj;
        }

        @Override
        public JSONObject toJson(ShootingFromPowerOffParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "shootingFromPowerOff", sourceObj.shootingFromPowerOff);
            return json;
        }
    }
}
