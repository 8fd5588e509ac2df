/*
 * Holds a beep-mode event entry as three public fields and maps it to and from a JSON object
 * through the nested Converter, whose shared REF instance reads in fromJson and writes in toJson
 * under the same key names.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventBeepModeParams {
    public String currentBeepMode;
    public String[] beepModeCandidates;
    public String type;

    public static class Converter implements JsonConverter<GetEventBeepModeParams> {

        /**
         * One instance serves every caller; the converter keeps no fields, so sharing it carries
         * no state between calls.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventBeepModeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventBeepModeParams targetObj = new GetEventBeepModeParams();
            targetObj.currentBeepMode = JsonUtil.getString(json, "currentBeepMode", null);
            // The candidate array stays null, not empty, when the key is absent, so code that
            // reads it must check for null before iterating.
            targetObj.beepModeCandidates = JsonUtil.getStringArray(json, "beepModeCandidates", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventBeepModeParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "currentBeepMode", sourceObj.currentBeepMode);
            JsonUtil.putOptional(json, "beepModeCandidates", sourceObj.beepModeCandidates);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
