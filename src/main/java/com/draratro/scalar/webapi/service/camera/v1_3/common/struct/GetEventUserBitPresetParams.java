/*
 * Carries a user-bit preset event, a type string plus a preset string, between JSONObject and
 * object form via the field-free Converter shared as REF. fromJson reads and toJson writes the
 * same two keys, so the two methods change together.
 */
package com.draratro.scalar.webapi.service.camera.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventUserBitPresetParams {
    public String type;
    public String userBitPreset;

    public static class Converter implements JsonConverter<GetEventUserBitPresetParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventUserBitPresetParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventUserBitPresetParams targetObj = new GetEventUserBitPresetParams();
            // Both reads default to null; for input {"type":"a"} the result has type "a" and
            // userBitPreset null.
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.userBitPreset = JsonUtil.getString(json, "userBitPreset", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventUserBitPresetParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "userBitPreset", sourceObj.userBitPreset);
            return json;
        }
    }
}
