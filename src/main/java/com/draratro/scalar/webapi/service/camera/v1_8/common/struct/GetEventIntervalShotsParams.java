/*
 * Holds the interval shooting setting from an event entry: a type string, the current setting as a
 * string, and a string array of candidates, converted to and from JSON through the nested
 * Converter. REF is one shared instance, and the converter itself holds no fields, so callers
 * share no mutable converter state.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventIntervalShotsParams {
    /**
     * "intervalShots"
     */
    public String type;

    /**
     * Current Interval shooting Settings
     */
    public String intervalShots;

    /**
     * Interval shooting candidate list
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventIntervalShotsParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventIntervalShotsParams fromJson(JSONObject json) {
            // Null input returns null before any object is allocated.
            if (json == null) {
                return null;
            }
            GetEventIntervalShotsParams obj = new GetEventIntervalShotsParams();
            obj.type = JsonUtil.getString(json, "type");
            // The current setting is a string like the candidates, so callers can compare it with
            // a candidate as plain strings.
            obj.intervalShots = JsonUtil.getString(json, "intervalShots");
            obj.candidate = JsonUtil.getStringArray(json, "candidate");
            return obj;
        }

        @Override
        public JSONObject toJson(GetEventIntervalShotsParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "type", obj.type);
            JsonUtil.putRequired(json, "intervalShots", obj.intervalShots);
            JsonUtil.putRequired(json, "candidate", obj.candidate);
            return json;
        }
    }
}
