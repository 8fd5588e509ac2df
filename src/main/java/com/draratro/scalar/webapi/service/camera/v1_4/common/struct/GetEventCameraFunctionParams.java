/*
 * Converts the camera function event entry between JSON and fields: a "type" string, the
 * "currentCameraFunction" string and a "cameraFunctionCandidates" string array. The nested
 * Converter's two methods use the same three keys, so a renamed key must change in both. Each
 * method returns null for null input.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventCameraFunctionParams {

    public static class Converter implements JsonConverter<GetEventCameraFunctionParams> {

        public static final Converter REF = new Converter();

        public GetEventCameraFunctionParams fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            GetEventCameraFunctionParams struct = new GetEventCameraFunctionParams();
            struct.type = JsonUtil.getString(obj, "type", null);
            struct.currentCameraFunction = JsonUtil.getString(obj, "currentCameraFunction", null);
            // Unlike several sibling entries, the candidates key here is
            // "cameraFunctionCandidates", not "candidate". The fallback passed is null, so the
            // field can stay null after parsing.
            struct.cameraFunctionCandidates = JsonUtil.getStringArray(obj, "cameraFunctionCandidates", null);
            return struct;
        }

        public JSONObject toJson(GetEventCameraFunctionParams struct) {
            if (struct == null) {
                return null;
            }
            JSONObject obj = new JSONObject();
            JsonUtil.putOptional(obj, "type", struct.type);
            JsonUtil.putOptional(obj, "currentCameraFunction", struct.currentCameraFunction);
            JsonUtil.putOptional(obj, "cameraFunctionCandidates", struct.cameraFunctionCandidates);
            return obj;
        }
    }

    public String type;

    public String currentCameraFunction;

    public String[] cameraFunctionCandidates;
}
