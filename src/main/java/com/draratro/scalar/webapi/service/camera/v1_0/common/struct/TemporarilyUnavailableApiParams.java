/*
 * Converts one unavailable-API entry, a name and a reason string, between JSON and a holder.
 * fromJson uses the two-argument getString for both keys and toJson writes both with putRequired;
 * TemporarilyUnavailableApiList hands this converter's REF to JsonUtil to convert each array
 * element.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TemporarilyUnavailableApiParams {
    public String name;
    public String reason;
    
    public static class Converter implements JsonConverter<TemporarilyUnavailableApiParams> {

        /**
         * Shared stateless instance, passed by TemporarilyUnavailableApiList for every element.
         */
        public static final Converter REF = new Converter();

        @Override
        public TemporarilyUnavailableApiParams fromJson(JSONObject json) {
            // A null element yields a null entry.
            if (json == null) {
                return null;
            }
            TemporarilyUnavailableApiParams targetObj = new TemporarilyUnavailableApiParams();
            targetObj.name = JsonUtil.getString(json, "name");
            targetObj.reason = JsonUtil.getString(json, "reason");
            return targetObj;
        }

        @Override
        public JSONObject toJson(TemporarilyUnavailableApiParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "name", sourceObj.name);
            JsonUtil.putRequired(json, "reason", sourceObj.reason);
            return json;
        }
    }
}
