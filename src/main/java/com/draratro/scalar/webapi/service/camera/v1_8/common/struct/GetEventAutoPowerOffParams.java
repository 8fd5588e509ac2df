/*
 * Holds an auto power off event entry: a type string, the current setting as an integer, and an
 * int array of candidate settings. The nested Converter reads the three keys into the fields and
 * writes them back under the same names.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventAutoPowerOffParams {
    /**
     * "autoPowerOff"
     */
    public String type;

    /**
     * Current auto power off setting value
     */
    public Integer autoPowerOff;

    /**
     * Auto power off candidate list
     */
    public int[] candidate;

    public static class Converter implements JsonConverter<GetEventAutoPowerOffParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventAutoPowerOffParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventAutoPowerOffParams obj = new GetEventAutoPowerOffParams();
            obj.type = JsonUtil.getString(json, "type");
            obj.autoPowerOff = JsonUtil.getInt(json, "autoPowerOff");
            // The candidate field is a primitive int array, unlike the boxed Integer for the
            // current value, so its elements cannot be null; only the array reference itself can
            // be.
            obj.candidate = JsonUtil.getIntArray(json, "candidate");
            return obj;
        }

        @Override
        public JSONObject toJson(GetEventAutoPowerOffParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "type", obj.type);
            JsonUtil.putRequired(json, "autoPowerOff", obj.autoPowerOff);
            // The int array goes to putRequired directly with no conversion step, unlike the
            // object array in GetEventFocalPositionMarkerInfoParams, which passes through
            // toJsonArray.
            JsonUtil.putRequired(json, "candidate", obj.candidate);
            return json;
        }
    }
}
