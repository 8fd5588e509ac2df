/*
 * Maps a touch AF position event between JSON and an object with a set flag, the touch coordinates
 * and a type. fromJson reads the flag as a boolean, the coordinates as an array of doubles and the
 * type as a string. toJson writes all three back under the same keys.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventTouchAFPositionParams {
    /**
     * Primitive, so after parsing an absent currentSet cannot be told apart from an explicit
     * false.
     */
    public boolean currentSet;
    public double[] currentTouchCoordinates;
    public String type;

    public static class Converter implements JsonConverter<GetEventTouchAFPositionParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventTouchAFPositionParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventTouchAFPositionParams targetObj = new GetEventTouchAFPositionParams();
            targetObj.currentSet = JsonUtil.getBoolean(json, "currentSet", false);
            // The coordinates stay null when absent, so check before indexing.
            targetObj.currentTouchCoordinates = JsonUtil.getDoubleArray(json, "currentTouchCoordinates", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventTouchAFPositionParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "currentSet", sourceObj.currentSet);
            JsonUtil.putOptional(json, "currentTouchCoordinates", sourceObj.currentTouchCoordinates);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
