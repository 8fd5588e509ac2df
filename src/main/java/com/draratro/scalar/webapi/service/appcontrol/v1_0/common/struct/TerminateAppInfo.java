/*
 * Holds only an application uri and converts it to and from JSON. Like AppDetail's uri, it is
 * written with putRequired and read with the getString overload that has no default. A null object
 * or JSONObject gives null.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TerminateAppInfo {
    /**
     * Application Identifier
     */
    public String  uri;
    

    public static class Converter implements JsonConverter<TerminateAppInfo> {
        public static final Converter REF = new Converter();

        @Override
        public JSONObject toJson(TerminateAppInfo obj) {
            if (obj == null) {
                return null;
            }

            JSONObject j = new JSONObject();

            // The uri is the only content, and it goes through putRequired, unlike the optional
            // fields elsewhere.
            JsonUtil.putRequired(j, "uri", obj.uri);

            return j;
        }

        @Override
        public TerminateAppInfo fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }

            TerminateAppInfo s = new TerminateAppInfo();

            // Uses the overload with no default, unlike the other reads, which supply null or ""
            // when the key is missing.
            s.uri = JsonUtil.getString(obj, "uri");

            return s;
        }
    }

}
