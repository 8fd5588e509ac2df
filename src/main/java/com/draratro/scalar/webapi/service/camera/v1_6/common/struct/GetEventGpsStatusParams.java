/*
 * Converts between a JSON object and two string fields, a type and a GPS status, using the same
 * key names in both directions. Converter.REF is one stateless shared instance, and each toJson
 * call builds its own JSONObject.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventGpsStatusParams {
    public String type;
    public String gpsStatus;

    public static class Converter implements JsonConverter<GetEventGpsStatusParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventGpsStatusParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventGpsStatusParams targetObj = new GetEventGpsStatusParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            // The status is taken as plain text; an absent key leaves it null, so callers must
            // handle null.
            targetObj.gpsStatus = JsonUtil.getString(json, "gpsStatus", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventGpsStatusParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            // A new JSONObject per call, so results from separate calls share no state.
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "gpsStatus", sourceObj.gpsStatus);
            return json;
        }
    }
}
