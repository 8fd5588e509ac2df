/*
 * Holds a uri and a remotePlayType string and converts them to and from a JSON object with the
 * same two keys. Converter.REF is the shared converter, which has no fields, and fromJson and
 * toJson handle the keys in the same order.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class StreamingContentInfo {
    public String uri;
    public String remotePlayType;

    public static class Converter implements JsonConverter<StreamingContentInfo> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public StreamingContentInfo fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            StreamingContentInfo targetObj = new StreamingContentInfo();
            // Both strings fall back to null, so a null field can mean the key was absent. The two
            // reads are independent, so one may be set without the other.
            targetObj.uri = JsonUtil.getString(json, "uri", null);
            targetObj.remotePlayType = JsonUtil.getString(json, "remotePlayType", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(StreamingContentInfo sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "uri", sourceObj.uri);
            JsonUtil.putOptional(json, "remotePlayType", sourceObj.remotePlayType);
            return json;
        }
    }
}
