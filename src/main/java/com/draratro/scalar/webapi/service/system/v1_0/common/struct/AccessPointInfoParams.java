/*
 * Holds ssid, password and security as strings and converts them to and from a JSONObject through
 * the nested Converter. Each field falls back to null when its key is missing.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AccessPointInfoParams {
    public String ssid;
    public String password;
    public String security;

    public static class Converter implements JsonConverter<AccessPointInfoParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public AccessPointInfoParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            AccessPointInfoParams targetObj = new AccessPointInfoParams();
            targetObj.ssid = JsonUtil.getString(json, "ssid", null);
            targetObj.password = JsonUtil.getString(json, "password", null);
            targetObj.security = JsonUtil.getString(json, "security", null);
            return targetObj;
        }

        /**
         * A null instance gives null; otherwise ssid, password and security are each passed to
         * putOptional, so the password goes into the JSON exactly as it was set.
         */
        @Override
        public JSONObject toJson(AccessPointInfoParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "ssid", sourceObj.ssid);
            JsonUtil.putOptional(json, "password", sourceObj.password);
            JsonUtil.putOptional(json, "security", sourceObj.security);
            return json;
        }
    }
}
