/*
 * Carries type, the userBitTimeRec value and its candidate strings between a JSON object and
 * public fields, converted both ways by the nested Converter.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventUserBitTimeRecParams {
    public String type;
    public String userBitTimeRec;
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventUserBitTimeRecParams> {

        /**
         * The converter has no fields, so sharing this one instance costs nothing.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventUserBitTimeRecParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventUserBitTimeRecParams targetObj = new GetEventUserBitTimeRecParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.userBitTimeRec = JsonUtil.getString(json, "userBitTimeRec", null);
            // candidate is null, not an empty array, when the key is missing.
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        /**
         * Every field goes to putOptional under its fromJson key; renaming a key in one method
         * only would break the round trip.
         */
        @Override
        public JSONObject toJson(GetEventUserBitTimeRecParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "userBitTimeRec", sourceObj.userBitTimeRec);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
