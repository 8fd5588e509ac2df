/*
 * Carries the interval shots event payload: a type string, the current intervalShots value held as
 * a string and its string candidates, mapped to and from JSON by the nested Converter through its
 * shared REF instance.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventIntervalShotsParams {
    public String type;
    /**
     * Held as a string, not an Integer, so any numeric meaning must be parsed by the caller; the
     * converter passes the text unchanged.
     */
    public String intervalShots;
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventIntervalShotsParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventIntervalShotsParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventIntervalShotsParams bean = new GetEventIntervalShotsParams();
            bean.type = JsonUtil.getString(json, "type");
            bean.intervalShots = JsonUtil.getString(json, "intervalShots");
            bean.candidate = JsonUtil.getStringArray(json, "candidate");
            return bean;
        }

        @Override
        public JSONObject toJson(GetEventIntervalShotsParams bean) {
            // A null bean returns null before any JSONObject is made.
            if (bean == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "type", bean.type);
            JsonUtil.putRequired(json, "intervalShots", bean.intervalShots);
            JsonUtil.putRequired(json, "candidate", bean.candidate);
            return json;
        }
    }
}
