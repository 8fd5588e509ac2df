/*
 * Maps one API version entry, made up of its version string, protocol names and auth level,
 * between a public-field object and a JSONObject. The nested Converter handles both directions and
 * returns null for null input either way.
 */
package com.draratro.mexi.webapi.guide.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ApiAttribute {
    public String version;
    public String[] protocols;
    public String authLevel;

    public static class Converter implements JsonConverter<ApiAttribute> {
        /**
         * Converter holds no fields, so this single shared instance is what ApiInfo passes when
         * converting each element of its versions array.
         */
        public static final Converter REF = new Converter();
        @Override
        public ApiAttribute fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            ApiAttribute v = new ApiAttribute();
            v.version = JsonUtil.getString(jsonObj, "version");
            // protocols is read with null as a fallback argument, authLevel with "none", and
            // version with no fallback at all.
            v.protocols = JsonUtil.getStringArray(jsonObj, "protocols", null);
            v.authLevel = JsonUtil.getString(jsonObj, "authLevel", "none");
            return v;
        }

        @Override
        public JSONObject toJson(ApiAttribute v) {
            if (v == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "version", v.version);
            JsonUtil.putOptional(jsonObj, "protocols", v.protocols);
            // Only version goes through putRequired; protocols and authLevel are written with
            // putOptional.
            JsonUtil.putOptional(jsonObj, "authLevel", v.authLevel);
            return jsonObj;
        }
    }
}
