/*
 * Maps a camera-function result entry, just a type string and a result string, between a JSON
 * object and public fields through the nested Converter's matching fromJson and toJson.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventCameraFunctionResultParams {
    public String type;
    public String cameraFunctionResult;

    public static class Converter implements JsonConverter<GetEventCameraFunctionResultParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventCameraFunctionResultParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            // Each call returns a new object, so callers may change its public fields without
            // affecting other parsed results.
            GetEventCameraFunctionResultParams targetObj = new GetEventCameraFunctionResultParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.cameraFunctionResult = JsonUtil.getString(json, "cameraFunctionResult", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventCameraFunctionResultParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            // A fresh JSONObject is built per call, and the order of the put calls does not fix
            // key order in the output, because org.json objects are unordered.
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "cameraFunctionResult", sourceObj.cameraFunctionResult);
            return json;
        }
    }
}
