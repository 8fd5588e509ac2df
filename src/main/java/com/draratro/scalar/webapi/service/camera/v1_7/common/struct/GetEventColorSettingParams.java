/*
 * Carries the current color setting, its candidate list and a type string, and converts them to
 * and from a JSONObject through the nested Converter. fromJson builds a fresh object from three
 * keys and toJson writes the same keys back, so the key names must stay identical in both methods.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventColorSettingParams {
    public String type;
    public String colorSetting;
    /**
     * Null, not an empty array, when the candidate key is absent.
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventColorSettingParams> {

        /**
         * A single shared instance, since the Converter keeps no state.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventColorSettingParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventColorSettingParams targetObj = new GetEventColorSettingParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.colorSetting = JsonUtil.getString(json, "colorSetting", null);
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventColorSettingParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "colorSetting", sourceObj.colorSetting);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
