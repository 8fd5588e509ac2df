/*
 * Maps a flash-mode event entry (the current mode, the modes on offer and the entry type) between
 * JSON and public fields; the nested Converter reads and writes the same three keys.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventFlashModeParams {
    public String currentFlashMode;
    public String[] flashModeCandidates;
    public String type;

    public static class Converter implements JsonConverter<GetEventFlashModeParams> {

        /**
         * A single shared instance; the converter has no fields, so reusing it from many call
         * sites carries no state between them.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventFlashModeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventFlashModeParams targetObj = new GetEventFlashModeParams();
            targetObj.currentFlashMode = JsonUtil.getString(json, "currentFlashMode", null);
            // Left null if the key is absent, so callers must null-check it before iterating;
            // nothing ties its entries to currentFlashMode.
            targetObj.flashModeCandidates = JsonUtil.getStringArray(json, "flashModeCandidates", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventFlashModeParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "currentFlashMode", sourceObj.currentFlashMode);
            JsonUtil.putOptional(json, "flashModeCandidates", sourceObj.flashModeCandidates);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
