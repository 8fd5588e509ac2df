/*
 * Converts the auto-power-off event entry between JSON and fields: a "type" string, the current
 * "autoPowerOff" number and an int array of candidate values. fromJson and toJson name the same
 * keys, so a field added to one must be added to the other.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventAutoPowerOffParams {

    public static class Converter implements JsonConverter<GetEventAutoPowerOffParams> {

        public static final Converter REF = new Converter();

        public GetEventAutoPowerOffParams fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            GetEventAutoPowerOffParams struct = new GetEventAutoPowerOffParams();
            struct.type = JsonUtil.getString(obj, "type", null);
            // The fallback here is 0 rather than null. Wherever the fallback applies, this boxed
            // field ends up as 0, so a real 0 setting looks the same as an absent one.
            struct.autoPowerOff = JsonUtil.getInt(obj, "autoPowerOff", 0);
            struct.candidate = JsonUtil.getIntArray(obj, "candidate", null);
            return struct;
        }

        public JSONObject toJson(GetEventAutoPowerOffParams struct) {
            if (struct == null) {
                return null;
            }
            JSONObject obj = new JSONObject();
            JsonUtil.putOptional(obj, "type", struct.type);
            JsonUtil.putOptional(obj, "autoPowerOff", struct.autoPowerOff);
            JsonUtil.putOptional(obj, "candidate", struct.candidate);
            return obj;
        }
    }

    public String type;

    public Integer autoPowerOff;

    public int[] candidate;
}
