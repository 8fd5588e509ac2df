/*
 * Converts the bulb-capturing-time event entry between JSON and two fields: a "type" string and a
 * "bulbCapturingTime" number. Both directions use the same two keys and return null for null
 * input.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventBulbCapturingTimeParams {

    public static class Converter implements JsonConverter<GetEventBulbCapturingTimeParams> {

        public static final Converter REF = new Converter();

        public GetEventBulbCapturingTimeParams fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            GetEventBulbCapturingTimeParams struct = new GetEventBulbCapturingTimeParams();
            struct.type = JsonUtil.getString(obj, "type", null);
            // The fallback passed is 0, not null. The Integer field therefore holds 0 whenever the
            // fallback applies, and a real zero can't be told from a missing value here.
            struct.bulbCapturingTime = JsonUtil.getInt(obj, "bulbCapturingTime", 0);
            return struct;
        }

        public JSONObject toJson(GetEventBulbCapturingTimeParams struct) {
            if (struct == null) {
                return null;
            }
            JSONObject obj = new JSONObject();
            JsonUtil.putOptional(obj, "type", struct.type);
            JsonUtil.putOptional(obj, "bulbCapturingTime", struct.bulbCapturingTime);
            return obj;
        }
    }

    public String type;

    public Integer bulbCapturingTime;
}
