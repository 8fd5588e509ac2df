/*
 * Converts a JSON object with the two strings name and reason to and from a two-field holder.
 * fromJson reads both keys with a null fallback into a new holder. toJson writes both fields into
 * a new JSONObject.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TemporarilyUnavailableApiParams {
    public String name;
    /**
     * Held as free text; nothing here checks it against a fixed set of values.
     */
    public String reason;

    public static class Converter implements JsonConverter<TemporarilyUnavailableApiParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public TemporarilyUnavailableApiParams fromJson(JSONObject json) {
            // A null input returns null at once.
            if (json == null) {
                return null;
            }
            TemporarilyUnavailableApiParams targetObj = new TemporarilyUnavailableApiParams();
            targetObj.name = JsonUtil.getString(json, "name", null);
            targetObj.reason = JsonUtil.getString(json, "reason", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(TemporarilyUnavailableApiParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            // Each call creates its own JSONObject, which the caller owns.
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "name", sourceObj.name);
            JsonUtil.putOptional(json, "reason", sourceObj.reason);
            return json;
        }
    }
}
