/*
 * Converts a status and factor pair of strings between a JSON object and this class through the
 * shared Converter.REF. fromJson copies each key into its field, and toJson hands the fields back
 * under the same key names.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class StreamingStatus {
    public String status;
    public String factor;

    public static class Converter implements JsonConverter<StreamingStatus> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public StreamingStatus fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            StreamingStatus targetObj = new StreamingStatus();
            // status and factor are read separately with a null fallback, so either can be null
            // while the other is set. Nothing here ties factor to status.
            targetObj.status = JsonUtil.getString(json, "status", null);
            targetObj.factor = JsonUtil.getString(json, "factor", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(StreamingStatus sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "status", sourceObj.status);
            JsonUtil.putOptional(json, "factor", sourceObj.factor);
            return json;
        }
    }
}
