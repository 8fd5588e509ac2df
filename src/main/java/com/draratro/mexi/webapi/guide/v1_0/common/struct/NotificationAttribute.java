/*
 * Maps one notification version entry, a version string and an auth level, between a public-field
 * object and a JSONObject. It mirrors ApiAttribute without the protocols field.
 */
package com.draratro.mexi.webapi.guide.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class NotificationAttribute {
    public String version;
    public String authLevel;

    public static class Converter implements JsonConverter<NotificationAttribute> {
        /**
         * Stateless shared instance that NotificationInfo uses for each element of its versions
         * array.
         */
        public static final Converter REF = new Converter();
        @Override
        public NotificationAttribute fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            NotificationAttribute v = new NotificationAttribute();
            v.version = JsonUtil.getString(jsonObj, "version");
            // authLevel is read with "none" as the fallback argument, while version has no
            // fallback.
            v.authLevel = JsonUtil.getString(jsonObj, "authLevel", "none");
            return v;
        }

        @Override
        public JSONObject toJson(NotificationAttribute v) {
            if (v == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "version", v.version);
            JsonUtil.putOptional(jsonObj, "authLevel", v.authLevel);
            return jsonObj;
        }
    }
}
