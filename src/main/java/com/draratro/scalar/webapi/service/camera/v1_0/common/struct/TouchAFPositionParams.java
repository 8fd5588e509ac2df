/*
 * Converts a touch autofocus outcome, a boxed Boolean result and a type string, between JSON and a
 * holder. fromJson passes false as the fallback for "AFResult" and null for "AFType"; toJson
 * writes both with putOptional under the same keys. Either method returns null for null input.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TouchAFPositionParams {
    public Boolean   AFResult;
    public String  AFType;
    
    public static class Converter implements JsonConverter<TouchAFPositionParams> {

        /**
         * No state, so REF is shared.
         */
        public static final Converter REF = new Converter();

        @Override
        public TouchAFPositionParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            TouchAFPositionParams targetObj = new TouchAFPositionParams();
            // The JSON keys keep the field names' uppercase AF prefix exactly.
            targetObj.AFResult = JsonUtil.getBoolean(json, "AFResult", false);
            targetObj.AFType = JsonUtil.getString(json, "AFType", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(TouchAFPositionParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "AFResult", sourceObj.AFResult);
            JsonUtil.putOptional(json, "AFType", sourceObj.AFType);
            return json;
        }
    }
}
