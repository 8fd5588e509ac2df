/*
 * Maps a continuous-error event between JSON and an object carrying the error text, a continuation
 * flag, a type string and two storage strings.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventContinuousErrorParams {
    public String continuousError;
    /**
     * This field is primitive, so a missing key and an explicit false cannot be told apart after
     * fromJson.
     */
    public boolean isContinued;
    public String type;
    public String storageDescription;
    public String storageID;

    public static class Converter implements JsonConverter<GetEventContinuousErrorParams> {

        /**
         * One shared instance; the converter keeps no fields.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventContinuousErrorParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventContinuousErrorParams targetObj = new GetEventContinuousErrorParams();
            targetObj.continuousError = JsonUtil.getString(json, "continuousError", null);
            targetObj.isContinued = JsonUtil.getBoolean(json, "isContinued", false);
            targetObj.type = JsonUtil.getString(json, "type", null);
            // The two storage fields are read independently and each falls back to null, so one
            // may be set while the other is missing.
            targetObj.storageDescription = JsonUtil.getString(json, "storageDescription", null);
            targetObj.storageID = JsonUtil.getString(json, "storageID", null);
            return targetObj;
        }

        /**
         * Writes the same five keys that fromJson reads; the flag is passed as a boolean on every
         * call because it has no null state.
         */
        @Override
        public JSONObject toJson(GetEventContinuousErrorParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "continuousError", sourceObj.continuousError);
            JsonUtil.putOptional(json, "isContinued", sourceObj.isContinued);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "storageDescription", sourceObj.storageDescription);
            JsonUtil.putOptional(json, "storageID", sourceObj.storageID);
            return json;
        }
    }
}
