/*
 * Converts the camera status event entry between JSON and two strings, "type" and "cameraStatus".
 * The nested Converter's fromJson and toJson use the same keys, and each maps null to null.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventCameraStatusParams {

    public static class Converter implements JsonConverter<GetEventCameraStatusParams> {

        public static final Converter REF = new Converter();

        public GetEventCameraStatusParams fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            GetEventCameraStatusParams struct = new GetEventCameraStatusParams();
            struct.type = JsonUtil.getString(obj, "type", null);
            // Null is passed as the fallback, so callers comparing cameraStatus to a value should
            // check for null first.
            struct.cameraStatus = JsonUtil.getString(obj, "cameraStatus", null);
            return struct;
        }

        public JSONObject toJson(GetEventCameraStatusParams struct) {
            if (struct == null) {
                return null;
            }
            JSONObject obj = new JSONObject();
            JsonUtil.putOptional(obj, "type", struct.type);
            JsonUtil.putOptional(obj, "cameraStatus", struct.cameraStatus);
            return obj;
        }
    }

    public String type;

    public String cameraStatus;
}
