/*
 * Holds the lists of notification names that the result reports, and its Converter reads and
 * writes them under the keys "enabled" and "disabled". Null maps to null in both directions, and
 * the shared REF instance holds no state.
 */
package com.draratro.mexi.webapi;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * Result of "switchNotifications": the notification names now enabled and disabled.
 */
public class NotificationStatusResponse {
    public String[] enabled;
    public String[] disabled;

    public static class Converter implements JsonConverter<NotificationStatusResponse> {
        public static final Converter REF = new Converter();

        @Override
        public NotificationStatusResponse fromJson(final JSONObject src) {
            if (src == null) return null;
            final NotificationStatusResponse dest = new NotificationStatusResponse();
            // An absent or null key gives a null field rather than an empty array; a value that is
            // not an array of strings throws JsonArgumentException.
            dest.enabled = JsonUtil.getStringArray(src, "enabled", null);
            dest.disabled = JsonUtil.getStringArray(src, "disabled", null);
            return dest;
        }

        @Override
        public JSONObject toJson(final NotificationStatusResponse src) {
            if (src == null) return null;
            final JSONObject dest = new JSONObject();
            // putOptional drops a null field entirely instead of writing JSON null, so fromJson on
            // the result gives back null for that field.
            JsonUtil.putOptional(dest, "enabled", src.enabled);
            JsonUtil.putOptional(dest, "disabled", src.disabled);
            return dest;
        }
    }
}
