/*
 * Holds the current bracket shoot mode, its option, a type string and an availability flag, and
 * maps them to and from a JSONObject through the nested Converter. fromJson reads four keys named
 * after the fields, and toJson passes the same four to JsonUtil.putOptional in the same order.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventBracketShootModeParams {
    public String currentBracketShootMode;
    public String currentBracketShootModeOption;
    public String type;
    /**
     * A primitive flag: fromJson sets false when "checkAvailability" is absent, which reads the
     * same as an explicit false.
     */
    public boolean checkAvailability;

    public static class Converter implements JsonConverter<GetEventBracketShootModeParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventBracketShootModeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventBracketShootModeParams targetObj = new GetEventBracketShootModeParams();
            targetObj.currentBracketShootMode = JsonUtil.getString(json, "currentBracketShootMode", null);
            // The option is read on its own, so it can be set while currentBracketShootMode is
            // null.
            targetObj.currentBracketShootModeOption = JsonUtil.getString(json, "currentBracketShootModeOption", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.checkAvailability = JsonUtil.getBoolean(json, "checkAvailability", false);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventBracketShootModeParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "currentBracketShootMode", sourceObj.currentBracketShootMode);
            JsonUtil.putOptional(json, "currentBracketShootModeOption", sourceObj.currentBracketShootModeOption);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            // Unlike the three strings, this value is a primitive and is never null when passed.
            JsonUtil.putOptional(json, "checkAvailability", sourceObj.checkAvailability);
            return json;
        }
    }
}
