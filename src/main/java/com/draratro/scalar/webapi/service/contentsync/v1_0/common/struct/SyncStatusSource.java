/*
 * Holds a uuid and a status string and converts them to and from a JSONObject through the nested
 * Converter. A missing key leaves its field null.
 */
package com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class SyncStatusSource {
    public String uuid;
    public String status;

    public static class Converter implements JsonConverter<SyncStatusSource> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public SyncStatusSource fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            SyncStatusSource targetObj = new SyncStatusSource();
            targetObj.uuid = JsonUtil.getString(json, "uuid", null);
            // The status is kept as raw text with no check against allowed values, so an
            // unexpected value passes through unchanged.
            targetObj.status = JsonUtil.getString(json, "status", null);
            return targetObj;
        }

        /**
         * A null instance gives null; otherwise both fields are passed to putOptional under the
         * same keys that fromJson reads.
         */
        @Override
        public JSONObject toJson(SyncStatusSource sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "uuid", sourceObj.uuid);
            JsonUtil.putOptional(json, "status", sourceObj.status);
            return json;
        }
    }
}
