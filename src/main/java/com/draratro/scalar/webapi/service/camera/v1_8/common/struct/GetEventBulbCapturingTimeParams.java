/*
 * Holds the bulb shooting timer reported in an event entry, together with its type string, and
 * converts both to and from JSON. The timer is a boxed Integer read from "bulbCapturingTime" and
 * written back under the same key, and the type string travels under "type".
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventBulbCapturingTimeParams {
    /**
     * "bulbCapturingTime"
     */
    public String type;

    /**
     * Timer value during bulb shooting
     */
    public Integer bulbCapturingTime;

    public static class Converter implements JsonConverter<GetEventBulbCapturingTimeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventBulbCapturingTimeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventBulbCapturingTimeParams obj = new GetEventBulbCapturingTimeParams();
            obj.type = JsonUtil.getString(json, "type");
            // The timer is boxed, so the field can hold null as well as a number; code that reads
            // it as an int should check for null first, because unboxing null throws
            // NullPointerException.
            obj.bulbCapturingTime = JsonUtil.getInt(json, "bulbCapturingTime");
            return obj;
        }

        @Override
        public JSONObject toJson(GetEventBulbCapturingTimeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "type", obj.type);
            JsonUtil.putRequired(json, "bulbCapturingTime", obj.bulbCapturingTime);
            return json;
        }
    }
}
