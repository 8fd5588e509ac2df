/*
 * Holds a type string and a camera status string, mapping them to and from a JSONObject through
 * the nested Converter. fromJson reads the two keys into a new object and toJson writes the same
 * two keys, so renaming a key means editing both methods together.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventCameraStatusParams {
    public String type;
    public String cameraStatus;

    public static class Converter implements JsonConverter<GetEventCameraStatusParams> {

        /**
         * One instance serves all callers, since the Converter has no fields.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventCameraStatusParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventCameraStatusParams targetObj = new GetEventCameraStatusParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.cameraStatus = JsonUtil.getString(json, "cameraStatus", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventCameraStatusParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "cameraStatus", sourceObj.cameraStatus);
            return json;
        }
    }
}
