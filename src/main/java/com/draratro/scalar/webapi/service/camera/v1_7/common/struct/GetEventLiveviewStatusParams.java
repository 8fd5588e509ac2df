/*
 * Carries the liveview status event payload, a type string and a Boolean flag, converted to and
 * from a JSON object with the keys type and liveviewStatus by the nested Converter and its shared
 * REF instance.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventLiveviewStatusParams {
    public String type;
    /**
     * Boxed Boolean, so three states are possible: true, false, or null when no value was set.
     */
    public Boolean liveviewStatus;

    public static class Converter implements JsonConverter<GetEventLiveviewStatusParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventLiveviewStatusParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventLiveviewStatusParams bean = new GetEventLiveviewStatusParams();
            bean.type = JsonUtil.getString(json, "type");
            bean.liveviewStatus = JsonUtil.getBoolean(json, "liveviewStatus");
            return bean;
        }

        @Override
        public JSONObject toJson(GetEventLiveviewStatusParams bean) {
            // Null input short-circuits to null, matching fromJson.
            if (bean == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "type", bean.type);
            JsonUtil.putRequired(json, "liveviewStatus", bean.liveviewStatus);
            return json;
        }
    }
}
