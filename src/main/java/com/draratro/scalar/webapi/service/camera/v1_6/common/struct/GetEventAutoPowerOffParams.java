/*
 * Holds an autoPowerOff value, its candidate list and a type string, and converts them to and from
 * a JSONObject under keys named after the fields.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * GetEventAutoPowerOffParams struct
 */
@SuppressWarnings("all")
public class GetEventAutoPowerOffParams {

    public String type;

    /**
     * autoPowerOff is a boxed Integer and may be null.
     */
    public Integer autoPowerOff;

    /**
     * candidate is a primitive int array, so its elements can never be null; only the array
     * reference itself can be.
     */
    public int[] candidate;

    /**
     * JSON converter for GetEventAutoPowerOffParams class
     */
    public static class Converter implements JsonConverter<GetEventAutoPowerOffParams> {

        public static final Converter REF = new Converter();

        @Override
        public GetEventAutoPowerOffParams fromJson(JSONObject json) {

            if (json == null) {
                return null;
            }

            GetEventAutoPowerOffParams out = new GetEventAutoPowerOffParams();

            out.type = JsonUtil.getString(json, "type");

            out.autoPowerOff = JsonUtil.getInt(json, "autoPowerOff");

            // Reading candidate goes through getIntArray rather than getInt, because the key holds
            // a list and not a single number.
            out.candidate = JsonUtil.getIntArray(json, "candidate");

            return out;
        }

        @Override
        public JSONObject toJson(GetEventAutoPowerOffParams object) {

            if (object == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            JsonUtil.putRequired(json, "type", object.type);

            JsonUtil.putRequired(json, "autoPowerOff", object.autoPowerOff);

            // candidate is written under the same key that fromJson reads, so the list survives a
            // toJson and fromJson round trip under that key.
            JsonUtil.putRequired(json, "candidate", object.candidate);

            return json;
        }
    }
}
