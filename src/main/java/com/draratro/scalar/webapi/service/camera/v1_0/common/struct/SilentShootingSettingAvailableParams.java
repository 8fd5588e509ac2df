/*
 * Converts the current silent-shooting value and its candidate string array between JSON and a
 * holder. fromJson passes null as the fallback to both getters, and toJson writes both with
 * putOptional, the same pattern as the scene and still-quality Available classes. Both methods
 * return null for null input without building anything.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class SilentShootingSettingAvailableParams {
    public String   silentShooting;
    public String[] candidate;

    public static class Converter implements JsonConverter<SilentShootingSettingAvailableParams> {

        /**
         * No fields, so REF is shared.
         */
        public static final Converter REF = new Converter();

        @Override
        public SilentShootingSettingAvailableParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            SilentShootingSettingAvailableParams targetObj = new SilentShootingSettingAvailableParams();
            // The JSON key is "silentShooting", matching the field name rather than the class
            // name.
            targetObj.silentShooting = JsonUtil.getString(json, "silentShooting", null);
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(SilentShootingSettingAvailableParams sourceObj) {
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
