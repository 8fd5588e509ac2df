/*
 * Carries an exposure-mode event between a JSONObject and a holder. The holder has the current
 * mode, the array of candidate modes and a type tag, all as strings. Converter.fromJson fills a
 * new holder key by key, and toJson writes the same three keys back, so a key name changed in one
 * method must change in the other.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventExposureModeParams {
    public String currentExposureMode;
    public String[] exposureModeCandidates;
    public String type;

    public static class Converter implements JsonConverter<GetEventExposureModeParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventExposureModeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventExposureModeParams targetObj = new GetEventExposureModeParams();
            targetObj.currentExposureMode = JsonUtil.getString(json, "currentExposureMode", null);
            // The candidate list falls back to null rather than an empty array, so callers must
            // check for null before iterating.
            targetObj.exposureModeCandidates = JsonUtil.getStringArray(json, "exposureModeCandidates", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventExposureModeParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "currentExposureMode", sourceObj.currentExposureMode);
            JsonUtil.putOptional(json, "exposureModeCandidates", sourceObj.exposureModeCandidates);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
