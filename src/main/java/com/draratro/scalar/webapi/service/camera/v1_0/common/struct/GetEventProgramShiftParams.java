/*
 * Converts a program-shift event, a shifted flag and a type tag, between a JSONObject and a
 * holder. The nested Converter's fromJson and toJson use the same two key names.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventProgramShiftParams {
    /**
     * A primitive boolean cannot be null. An absent key decodes to false, just like an explicit
     * false.
     */
    public boolean isShifted;
    public String type;

    public static class Converter implements JsonConverter<GetEventProgramShiftParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventProgramShiftParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventProgramShiftParams targetObj = new GetEventProgramShiftParams();
            targetObj.isShifted = JsonUtil.getBoolean(json, "isShifted", false);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventProgramShiftParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // The flag is autoboxed, so putOptional is always handed a non-null Boolean here.
            JsonUtil.putOptional(json, "isShifted", sourceObj.isShifted);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
