/*
 * Carries a beep-volume event entry as three public fields and moves it between that form and a
 * JSONObject. The nested Converter's fromJson reads each key with a fallback, and its toJson hands
 * each field to JsonUtil.putOptional under the same key name it was read from.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventBeepVolumeParams {
    public String type;
    public String beepVolume;
    /**
     * Accepted values, read as a string array; the field stays null when the key is absent.
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventBeepVolumeParams> {

        /**
         * The converter keeps no state, so one shared instance serves every caller.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventBeepVolumeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventBeepVolumeParams targetObj = new GetEventBeepVolumeParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.beepVolume = JsonUtil.getString(json, "beepVolume", null);
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        /**
         * Mirror of fromJson: a null source gives null, and each field goes to the key fromJson
         * reads it from.
         */
        @Override
        public JSONObject toJson(GetEventBeepVolumeParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "beepVolume", sourceObj.beepVolume);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
