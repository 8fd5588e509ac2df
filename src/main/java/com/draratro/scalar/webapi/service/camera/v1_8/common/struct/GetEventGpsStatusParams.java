/*
 * Holds the GPS positioning status from an event entry as a type string and a status string, and
 * converts both to and from JSON under the keys "type" and "gpsStatus". It has no candidate list,
 * unlike several of the setting entries beside it.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventGpsStatusParams {
    /**
     * "gpsStatus"
     */
    public String type;

    /**
     * GPS positioning status
     */
    public String gpsStatus;

    public static class Converter implements JsonConverter<GetEventGpsStatusParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventGpsStatusParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventGpsStatusParams obj = new GetEventGpsStatusParams();
            obj.type = JsonUtil.getString(json, "type");
            // The status stays a plain string, and no allowed values are checked here.
            obj.gpsStatus = JsonUtil.getString(json, "gpsStatus");
            return obj;
        }

        @Override
        public JSONObject toJson(GetEventGpsStatusParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "type", obj.type);
            JsonUtil.putRequired(json, "gpsStatus", obj.gpsStatus);
            return json;
        }
    }
}
