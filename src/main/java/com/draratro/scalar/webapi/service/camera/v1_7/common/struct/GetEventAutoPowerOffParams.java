/*
 * Carries an auto power off event payload: a type string, the current integer setting and an int
 * array of candidate values, mapped to and from JSON keys of the same names by the nested
 * Converter. fromJson and toJson mirror each other, so a bean read from JSON and written back
 * yields the same three keys.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventAutoPowerOffParams {
    public String type;
    public Integer autoPowerOff;
    /**
     * Primitive int array, so each candidate is a plain number, though the array itself may still
     * be null.
     */
    public int[] candidate;

    public static class Converter implements JsonConverter<GetEventAutoPowerOffParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventAutoPowerOffParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventAutoPowerOffParams bean = new GetEventAutoPowerOffParams();
            bean.type = JsonUtil.getString(json, "type");
            bean.autoPowerOff = JsonUtil.getInt(json, "autoPowerOff");
            bean.candidate = JsonUtil.getIntArray(json, "candidate");
            return bean;
        }

        @Override
        public JSONObject toJson(GetEventAutoPowerOffParams bean) {
            if (bean == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "type", bean.type);
            JsonUtil.putRequired(json, "autoPowerOff", bean.autoPowerOff);
            JsonUtil.putRequired(json, "candidate", bean.candidate);
            return json;
        }
    }
}
