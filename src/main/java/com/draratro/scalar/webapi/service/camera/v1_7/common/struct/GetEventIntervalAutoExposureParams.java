/*
 * Carries the interval auto exposure event payload: a type string, the current
 * intervalAutoExposure string and its string candidates. fromJson fills a new bean from the three
 * keys, and toJson builds a new JSONObject from the same fields.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventIntervalAutoExposureParams {
    public String type;
    public String intervalAutoExposure;
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventIntervalAutoExposureParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventIntervalAutoExposureParams fromJson(JSONObject json) {
            // Returning null before allocating a bean lets callers tell a missing payload from one
            // whose fields are all unset.
            if (json == null) {
                return null;
            }
            GetEventIntervalAutoExposureParams bean = new GetEventIntervalAutoExposureParams();
            bean.type = JsonUtil.getString(json, "type");
            bean.intervalAutoExposure = JsonUtil.getString(json, "intervalAutoExposure");
            bean.candidate = JsonUtil.getStringArray(json, "candidate");
            return bean;
        }

        @Override
        public JSONObject toJson(GetEventIntervalAutoExposureParams bean) {
            if (bean == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "type", bean.type);
            JsonUtil.putRequired(json, "intervalAutoExposure", bean.intervalAutoExposure);
            // The candidate array is handed straight to putRequired; no element conversion happens
            // here.
            JsonUtil.putRequired(json, "candidate", bean.candidate);
            return json;
        }
    }
}
