/*
 * Converts a still-size event between JSON and an object holding the current aspect and size as
 * strings, an availability flag and a type string. The nested Converter moves the four keys across
 * through JsonUtil.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventStillSizeParams {
    public String currentAspect;
    public String currentSize;
    /**
     * A primitive: a missing "checkAvailability" key reads as false, the same as an explicit
     * false, and toJson always hands a value to putOptional.
     */
    public boolean checkAvailability;
    public String type;

    public static class Converter implements JsonConverter<GetEventStillSizeParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventStillSizeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventStillSizeParams targetObj = new GetEventStillSizeParams();
            // Aspect and size are read separately, with no check that they match each other; each
            // defaults to null on its own.
            targetObj.currentAspect = JsonUtil.getString(json, "currentAspect", null);
            targetObj.currentSize = JsonUtil.getString(json, "currentSize", null);
            targetObj.checkAvailability = JsonUtil.getBoolean(json, "checkAvailability", false);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventStillSizeParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "currentAspect", sourceObj.currentAspect);
            JsonUtil.putOptional(json, "currentSize", sourceObj.currentSize);
            JsonUtil.putOptional(json, "checkAvailability", sourceObj.checkAvailability);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
