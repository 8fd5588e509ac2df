/*
 * Holds a Boolean flag and three strings and converts them to and from a JSONObject through a
 * shared Converter that keeps no state.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class CheckedResult {
    public Boolean isAvailableEditing;
    public String titleForAct;
    public String detailForAct;
    public String estimatedTime;

    public static class Converter implements JsonConverter<CheckedResult> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public CheckedResult fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            CheckedResult targetObj = new CheckedResult();
            // fromJson supplies false when the key is absent, so a missing isAvailableEditing
            // reads the same as an explicit false.
            targetObj.isAvailableEditing = JsonUtil.getBoolean(json, "isAvailableEditing", false);
            targetObj.titleForAct = JsonUtil.getString(json, "titleForAct", null);
            targetObj.detailForAct = JsonUtil.getString(json, "detailForAct", null);
            // estimatedTime stays a string; it is not parsed into a number or a duration.
            targetObj.estimatedTime = JsonUtil.getString(json, "estimatedTime", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(CheckedResult sourceObj) {
            if (sourceObj == null) {
                // A null result maps to a null JSONObject, not an empty one, so callers must check
                // for null before using it.
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "isAvailableEditing", sourceObj.isAvailableEditing);
            JsonUtil.putOptional(json, "titleForAct", sourceObj.titleForAct);
            JsonUtil.putOptional(json, "detailForAct", sourceObj.detailForAct);
            JsonUtil.putOptional(json, "estimatedTime", sourceObj.estimatedTime);
            return json;
        }
    }
}
