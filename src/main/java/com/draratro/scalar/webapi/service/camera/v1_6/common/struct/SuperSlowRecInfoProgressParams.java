/*
 * Converts a JSON object with two int values, numer and denom, to and from a holder whose fields
 * are boxed Integers. fromJson stores -1 for either key that is missing, while a holder made with
 * new has both fields null. toJson writes both fields under the same keys.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class SuperSlowRecInfoProgressParams {
    public Integer numer;
    /**
     * Example: fromJson on an object with only numer 3 gives numer 3 and denom -1. No code here
     * checks denom for zero or -1 before it is used.
     */
    public Integer denom;

    public static class Converter implements JsonConverter<SuperSlowRecInfoProgressParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public SuperSlowRecInfoProgressParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            SuperSlowRecInfoProgressParams targetObj = new SuperSlowRecInfoProgressParams();
            // The int read is autoboxed, so after fromJson neither field is ever null.
            targetObj.numer = JsonUtil.getInt(json, "numer", -1);
            targetObj.denom = JsonUtil.getInt(json, "denom", -1);
            return targetObj;
        }

        @Override
        public JSONObject toJson(SuperSlowRecInfoProgressParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "numer", sourceObj.numer);
            JsonUtil.putOptional(json, "denom", sourceObj.denom);
            return json;
        }
    }
}
