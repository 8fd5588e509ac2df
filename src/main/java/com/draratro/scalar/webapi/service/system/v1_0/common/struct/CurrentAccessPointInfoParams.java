/*
 * Converts current access point info, an SSID string and a security string, between a JSON object
 * and a Java object, reading and writing the keys ssid and security.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class CurrentAccessPointInfoParams {
    public String ssid;
    public String security;

    public static class Converter implements JsonConverter<CurrentAccessPointInfoParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public CurrentAccessPointInfoParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            CurrentAccessPointInfoParams targetObj = new CurrentAccessPointInfoParams();
            // Both are plain strings with null fallbacks, and the security value is stored as
            // given, with no check against a set of known values.
            targetObj.ssid = JsonUtil.getString(json, "ssid", null);
            targetObj.security = JsonUtil.getString(json, "security", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(CurrentAccessPointInfoParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // These are written under the same keys fromJson reads, so a renamed key must change
            // in both methods.
            JsonUtil.putOptional(json, "ssid", sourceObj.ssid);
            JsonUtil.putOptional(json, "security", sourceObj.security);
            return json;
        }
    }
}
