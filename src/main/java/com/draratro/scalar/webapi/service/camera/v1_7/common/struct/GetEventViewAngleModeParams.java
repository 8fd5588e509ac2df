/*
 * Moves a view-angle-mode string and its candidate strings between a JSON object and public
 * fields. The class has no type field, so its Converter reads and writes only these two keys.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventViewAngleModeParams {
    public String viewAngleMode;
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventViewAngleModeParams> {

        /**
         * This converter has no state, so one instance is shared.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventViewAngleModeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventViewAngleModeParams targetObj = new GetEventViewAngleModeParams();
            targetObj.viewAngleMode = JsonUtil.getString(json, "viewAngleMode", null);
            // candidate stays null when its key is absent, so check it before use.
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventViewAngleModeParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "viewAngleMode", sourceObj.viewAngleMode);
            // Only two keys are written, and no type key is produced.
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
