/*
 * Holds an array of service names and maps it to and from a JSONObject under the "services" key
 * through Converter.REF; null input gives null.
 */
package com.draratro.mexi.webapi.guide.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * A class to request service information.
 */
public class ApiInfoRequest {
    public String[] services;


    public static class Converter implements JsonConverter<ApiInfoRequest> {
        public static final Converter REF = new Converter();
        @Override
        public ApiInfoRequest fromJson(final JSONObject src) {
            if (src == null) return null;
            final ApiInfoRequest dest = new ApiInfoRequest();
            // A missing key leaves services as null, the fallback passed here, and toJson then
            // hands that null to putOptional.
            dest.services = JsonUtil.getStringArray(src, "services", null);
            return dest;
        }

        @Override
        public JSONObject toJson(final ApiInfoRequest src) {
            if (src == null) return null;
            final JSONObject dest = new JSONObject();
            JsonUtil.putOptional(dest, "services", src.services);
            return dest;
        }
    }
}
