/*
 * Holds a type string, the auto power-off value and its candidate ints, and converts them to and
 * from a JSONObject. fromJson fills the boxed autoPowerOff from an int read with fallback -1, and
 * the candidate array with fallback null; toJson writes the three fields back under the same keys.
 */
package com.draratro.scalar.webapi.service.camera.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventAutoPowerOffParams {
    public String type;
    /**
     * Being boxed, this field starts as null in a holder built by hand, while one built by
     * fromJson holds -1 when the key is missing.
     */
    public Integer autoPowerOff;
    public int[] candidate;

    public static class Converter implements JsonConverter<GetEventAutoPowerOffParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventAutoPowerOffParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventAutoPowerOffParams targetObj = new GetEventAutoPowerOffParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.autoPowerOff = JsonUtil.getInt(json, "autoPowerOff", -1);
            // A missing candidate array leaves the field null rather than empty.
            targetObj.candidate = JsonUtil.getIntArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventAutoPowerOffParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "autoPowerOff", sourceObj.autoPowerOff);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
