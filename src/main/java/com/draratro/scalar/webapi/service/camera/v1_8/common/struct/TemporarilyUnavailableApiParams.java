/*
 * Pairs an API name with a reason string and converts the pair to and from JSON using the keys
 * "name" and "reason".
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TemporarilyUnavailableApiParams {
    public String name;
    public String reason;

    public static class Converter implements JsonConverter<TemporarilyUnavailableApiParams>
    {
        /**
         * A single shared converter instance; it has no state of its own.
         */
        public static final Converter REF = new Converter();

        public TemporarilyUnavailableApiParams fromJson(JSONObject jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            TemporarilyUnavailableApiParams t = new TemporarilyUnavailableApiParams();
            t.name = JsonUtil.getString(jsonObject, "name");
            t.reason = JsonUtil.getString(jsonObject, "reason");
            return t;
        }

        public JSONObject toJson(TemporarilyUnavailableApiParams t) {
            // A null object maps to null, so toJson(fromJson(null)) stays null.
            if (t == null) {
                return null;
            }
            JSONObject retJson = new JSONObject();
            // Both fields go through putRequired under the same keys that fromJson reads.
            JsonUtil.putRequired(retJson, "name", t.name);
            JsonUtil.putRequired(retJson, "reason", t.reason);
            return retJson;
        }
    }
}
