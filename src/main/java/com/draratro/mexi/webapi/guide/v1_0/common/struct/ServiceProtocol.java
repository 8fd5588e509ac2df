/*
 * Maps a service name and its protocol names between a public-field object and a JSONObject
 * through the nested Converter, returning null for null input in either direction.
 */
package com.draratro.mexi.webapi.guide.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ServiceProtocol {
    public String serviceName;
    public String[] protocols;

    public static class Converter implements JsonConverter<ServiceProtocol> {
        /**
         * Converter keeps no state, so this one shared instance can be reused for every
         * conversion.
         */
        public static final Converter REF = new Converter();
        @Override
        public ServiceProtocol fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            ServiceProtocol v = new ServiceProtocol();
            v.serviceName = JsonUtil.getString(jsonObj, "serviceName");
            v.protocols = JsonUtil.getStringArray(jsonObj, "protocols");
            return v;
        }

        @Override
        public JSONObject toJson(ServiceProtocol v) {
            if (v == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "serviceName", v.serviceName);
            // Both fields are written with putRequired, and on input both are read without
            // fallback arguments.
            JsonUtil.putRequired(jsonObj, "protocols", v.protocols);
            return jsonObj;
        }
    }
}
