/*
 * Maps an exposure-compensation event between a JSONObject and a plain holder with four Integer
 * values and a type string. The nested Converter's fromJson builds a new holder from the object's
 * keys. Its toJson builds a new object from the holder under the same five key names, so a key
 * renamed in one method has to be renamed in the other.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventExposureCompensationParams {
    public Integer maxExposureCompensation;
    public Integer minExposureCompensation;
    public Integer stepIndexOfExposureCompensation;
    public Integer currentExposureCompensation;
    public String type;

    public static class Converter implements JsonConverter<GetEventExposureCompensationParams> {

        /**
         * Converter keeps no fields, so this one shared instance can serve every conversion.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventExposureCompensationParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventExposureCompensationParams targetObj = new GetEventExposureCompensationParams();
            // Each of the four integer reads falls back to -1. After decoding, a value of -1 can
            // mean either an absent key or an explicit -1 in the JSON.
            targetObj.maxExposureCompensation = JsonUtil.getInt(json, "maxExposureCompensation", -1);
            targetObj.minExposureCompensation = JsonUtil.getInt(json, "minExposureCompensation", -1);
            targetObj.stepIndexOfExposureCompensation = JsonUtil.getInt(json, "stepIndexOfExposureCompensation", -1);
            targetObj.currentExposureCompensation = JsonUtil.getInt(json, "currentExposureCompensation", -1);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventExposureCompensationParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // A holder built by fromJson carries -1, not null, for any integer key that was
            // missing, so that -1 is passed on here.
            JsonUtil.putOptional(json, "maxExposureCompensation", sourceObj.maxExposureCompensation);
            JsonUtil.putOptional(json, "minExposureCompensation", sourceObj.minExposureCompensation);
            JsonUtil.putOptional(json, "stepIndexOfExposureCompensation", sourceObj.stepIndexOfExposureCompensation);
            JsonUtil.putOptional(json, "currentExposureCompensation", sourceObj.currentExposureCompensation);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
