/*
 * Carries the lamp mode event payload: a type string, the current lampMode string and its string
 * candidates. The nested Converter copies those keys into and out of public fields, and both
 * directions return null on null input.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventLampModeParams {
    public String type;
    public String lampMode;
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventLampModeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventLampModeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventLampModeParams bean = new GetEventLampModeParams();
            bean.type = JsonUtil.getString(json, "type");
            bean.lampMode = JsonUtil.getString(json, "lampMode");
            // candidate stays a separate array; the current lampMode is not looked up in it, so
            // the two can disagree.
            bean.candidate = JsonUtil.getStringArray(json, "candidate");
            return bean;
        }

        @Override
        public JSONObject toJson(GetEventLampModeParams bean) {
            if (bean == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "type", bean.type);
            JsonUtil.putRequired(json, "lampMode", bean.lampMode);
            JsonUtil.putRequired(json, "candidate", bean.candidate);
            return json;
        }
    }
}
