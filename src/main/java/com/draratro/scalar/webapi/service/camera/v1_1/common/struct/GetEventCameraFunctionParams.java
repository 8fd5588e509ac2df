/*
 * Carries a type string, the current camera function and the candidate functions, and converts it
 * to and from an org.json JSONObject through the nested Converter, using the same three keys both
 * ways.
 */
package com.draratro.scalar.webapi.service.camera.v1_1.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventCameraFunctionParams {
    public String type;
    public String currentCameraFunction;
    public String[] cameraFunctionCandidates;

    public static class Converter implements JsonConverter<GetEventCameraFunctionParams> {

        /**
         * Converter keeps no state, so this one shared instance can be reused for every call.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventCameraFunctionParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventCameraFunctionParams targetObj = new GetEventCameraFunctionParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.currentCameraFunction = JsonUtil.getString(json, "currentCameraFunction", null);
            // The candidate array is null when its key is absent; nothing here checks that
            // currentCameraFunction appears among the candidates.
            targetObj.cameraFunctionCandidates = JsonUtil.getStringArray(json, "cameraFunctionCandidates", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventCameraFunctionParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "currentCameraFunction", sourceObj.currentCameraFunction);
            JsonUtil.putOptional(json, "cameraFunctionCandidates", sourceObj.cameraFunctionCandidates);
            return json;
        }
    }
}
