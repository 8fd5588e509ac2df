/*
 * Carries a bulb capturing time event payload, a type string plus one integer time value,
 * converted to and from a JSON object with the keys type and bulbCapturingTime by the nested
 * Converter and its shared REF instance.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventBulbCapturingTimeParams {
    public String type;
    /**
     * Boxed Integer, so it can be null; the converter copies the number unchanged and applies no
     * unit conversion or range check.
     */
    public Integer bulbCapturingTime;

    public static class Converter implements JsonConverter<GetEventBulbCapturingTimeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventBulbCapturingTimeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventBulbCapturingTimeParams bean = new GetEventBulbCapturingTimeParams();
            bean.type = JsonUtil.getString(json, "type");
            bean.bulbCapturingTime = JsonUtil.getInt(json, "bulbCapturingTime");
            return bean;
        }

        @Override
        public JSONObject toJson(GetEventBulbCapturingTimeParams bean) {
            if (bean == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "type", bean.type);
            JsonUtil.putRequired(json, "bulbCapturingTime", bean.bulbCapturingTime);
            return json;
        }
    }
}
