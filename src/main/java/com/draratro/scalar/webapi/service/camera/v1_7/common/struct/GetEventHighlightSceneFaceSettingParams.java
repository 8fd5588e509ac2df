/*
 * Carries the highlight scene face setting event payload: a type string, the current setting
 * string and the string array of candidates. The nested Converter reads those three keys into
 * matching fields and writes them back under the same keys, with null input giving null output in
 * either direction, and its REF instance lets callers share one converter.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventHighlightSceneFaceSettingParams {
    public String type;
    public String highlightSceneFaceSetting;
    /**
     * Read as a string array that may be null; nothing here checks that it contains
     * highlightSceneFaceSetting.
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventHighlightSceneFaceSettingParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventHighlightSceneFaceSettingParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventHighlightSceneFaceSettingParams bean = new GetEventHighlightSceneFaceSettingParams();
            bean.type = JsonUtil.getString(json, "type");
            bean.highlightSceneFaceSetting = JsonUtil.getString(json, "highlightSceneFaceSetting");
            bean.candidate = JsonUtil.getStringArray(json, "candidate");
            return bean;
        }

        @Override
        public JSONObject toJson(GetEventHighlightSceneFaceSettingParams bean) {
            if (bean == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "type", bean.type);
            JsonUtil.putRequired(json, "highlightSceneFaceSetting", bean.highlightSceneFaceSetting);
            JsonUtil.putRequired(json, "candidate", bean.candidate);
            return json;
        }
    }
}
