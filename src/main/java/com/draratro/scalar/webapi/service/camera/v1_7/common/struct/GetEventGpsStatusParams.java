/*
 * Carries a GPS status event payload of two strings, type and gpsStatus, converted to and from a
 * JSON object with those keys by the nested Converter through its shared REF instance. It has no
 * candidate field.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventGpsStatusParams {
    public String type;
    /**
     * Kept as a raw string; the converter applies no set of allowed values.
     */
    public String gpsStatus;

    public static class Converter implements JsonConverter<GetEventGpsStatusParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventGpsStatusParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventGpsStatusParams bean = new GetEventGpsStatusParams();
            bean.type = JsonUtil.getString(json, "type");
            bean.gpsStatus = JsonUtil.getString(json, "gpsStatus");
            return bean;
        }

        @Override
        public JSONObject toJson(GetEventGpsStatusParams bean) {
            if (bean == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "type", bean.type);
            JsonUtil.putRequired(json, "gpsStatus", bean.gpsStatus);
            return json;
        }
    }
}
