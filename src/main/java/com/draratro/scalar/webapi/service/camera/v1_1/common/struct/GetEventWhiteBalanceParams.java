/*
 * Carries the white balance mode, colour temperature, an availability flag and a type, mapping
 * them to and from a JSON object through the nested Converter with the same four keys both ways.
 */
package com.draratro.scalar.webapi.service.camera.v1_1.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventWhiteBalanceParams {
    public String currentWhiteBalanceMode;
    /**
     * An Integer that fromJson fills from getInt with fallback -1, so -1 after reading means the
     * key was absent or carried -1.
     */
    public Integer currentColorTemperature;
    /**
     * Primitive, so an absent key reads the same as false.
     */
    public boolean checkAvailability;
    public String type;

    public static class Converter implements JsonConverter<GetEventWhiteBalanceParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventWhiteBalanceParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventWhiteBalanceParams targetObj = new GetEventWhiteBalanceParams();
            targetObj.currentWhiteBalanceMode = JsonUtil.getString(json, "currentWhiteBalanceMode", null);
            // Read independently of currentWhiteBalanceMode; fromJson does not check that the two
            // agree.
            targetObj.currentColorTemperature = JsonUtil.getInt(json, "currentColorTemperature", -1);
            targetObj.checkAvailability = JsonUtil.getBoolean(json, "checkAvailability", false);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        /**
         * Writes all four fields through putOptional under the keys fromJson reads, so renaming a
         * key means editing both methods.
         */
        @Override
        public JSONObject toJson(GetEventWhiteBalanceParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "currentWhiteBalanceMode", sourceObj.currentWhiteBalanceMode);
            JsonUtil.putOptional(json, "currentColorTemperature", sourceObj.currentColorTemperature);
            JsonUtil.putOptional(json, "checkAvailability", sourceObj.checkAvailability);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
