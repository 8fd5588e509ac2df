/*
 * Carries a wireless flash setting string and its candidate string array, and maps both to and
 * from a JSONObject through the nested Converter. Both fields fall back to null when their keys
 * are missing, and toJson returns null for a null object.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventWirelessFlashSettingParams {
    public String wirelessFlashSetting;
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventWirelessFlashSettingParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventWirelessFlashSettingParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventWirelessFlashSettingParams targetObj = new GetEventWirelessFlashSettingParams();
            targetObj.wirelessFlashSetting = JsonUtil.getString(json, "wirelessFlashSetting", null);
            // An absent key leaves the array null rather than empty, so callers must check it
            // before iterating.
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventWirelessFlashSettingParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "wirelessFlashSetting", sourceObj.wirelessFlashSetting);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
