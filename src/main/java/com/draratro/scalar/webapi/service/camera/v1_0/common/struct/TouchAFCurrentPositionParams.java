/*
 * Converts a touch autofocus state, made of a boxed Boolean flag and a primitive double array of
 * touch coordinates, between JSON and a holder. fromJson reads "set" with false as the fallback
 * argument and "touchCoordinates" with getDoubleArray and a null fallback; toJson writes both with
 * putOptional. Null in either direction returns null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TouchAFCurrentPositionParams {
    public Boolean  set;
    /**
     * Primitive double array, unlike the boxed Double fields used in PositionParams.
     */
    public double[] touchCoordinates;

    public static class Converter implements JsonConverter<TouchAFCurrentPositionParams> {

        public static final Converter REF = new Converter();

        @Override
        public TouchAFCurrentPositionParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            TouchAFCurrentPositionParams targetObj = new TouchAFCurrentPositionParams();
            // false is the fallback argument passed for the flag.
            targetObj.set = JsonUtil.getBoolean(json, "set", false);
            targetObj.touchCoordinates = JsonUtil.getDoubleArray(json, "touchCoordinates",null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(TouchAFCurrentPositionParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "set", sourceObj.set);
            JsonUtil.putOptional(json, "touchCoordinates", sourceObj.touchCoordinates);
            return json;
        }
    }
}
