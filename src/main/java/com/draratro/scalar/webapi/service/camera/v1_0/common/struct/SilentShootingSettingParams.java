/*
 * Converts just the silent-shooting string between JSON and its holder: fromJson reads
 * "silentShooting" with a null fallback argument, and toJson writes it with putOptional. Null in
 * either direction returns null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class SilentShootingSettingParams {
    public String   silentShooting;

    /**
     * Stateless; use the shared REF.
     */
    public static class Converter implements JsonConverter<SilentShootingSettingParams> {

        public static final Converter REF = new Converter();

        @Override
        public SilentShootingSettingParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            SilentShootingSettingParams targetObj = new SilentShootingSettingParams();
            // Same key as in the Available class, so the two holders read one JSON field name.
            targetObj.silentShooting = JsonUtil.getString(json, "silentShooting", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(SilentShootingSettingParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "silentShooting", sourceObj.silentShooting);
            return json;
        }
    }
}
