/*
 * Converts the camera function result event entry between JSON and two strings, "type" and
 * "cameraFunctionResult". It works through the nested Converter and its shared REF instance, and
 * fromJson and toJson mirror each other key for key.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventCameraFunctionResultParams {

    public static class Converter implements JsonConverter<GetEventCameraFunctionResultParams> {

        public static final Converter REF = new Converter();

        /**
         * A null object returns null. Otherwise the holder is created and each key is read with
         * null as the fallback, so a holder comes back even if neither key yields a value.
         */
        public GetEventCameraFunctionResultParams fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            GetEventCameraFunctionResultParams struct = new GetEventCameraFunctionResultParams();
            struct.type = JsonUtil.getString(obj, "type", null);
            struct.cameraFunctionResult = JsonUtil.getString(obj, "cameraFunctionResult", null);
            return struct;
        }

        public JSONObject toJson(GetEventCameraFunctionResultParams struct) {
            if (struct == null) {
                return null;
            }
            JSONObject obj = new JSONObject();
            JsonUtil.putOptional(obj, "type", struct.type);
            JsonUtil.putOptional(obj, "cameraFunctionResult", struct.cameraFunctionResult);
            return obj;
        }
    }

    public String type;

    public String cameraFunctionResult;
}
