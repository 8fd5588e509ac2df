/*
 * Holds the request's lists of notification names, and its Converter maps them to and from a JSON
 * object with the keys "enabled" and "disabled". A null input gives null in both directions. REF
 * is one shared instance, which works because the converter keeps no state.
 */
package com.draratro.mexi.webapi;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * Params of "switchNotifications": the notification names to enable and to disable.
 */
public class NotificationStatusRequest {
    public String[] enabled;
    public String[] disabled;

    public static class Converter implements JsonConverter<NotificationStatusRequest> {
        public static final Converter REF = new Converter();

        @Override
        public NotificationStatusRequest fromJson(final JSONObject src) {
            if (src == null) return null;
            final NotificationStatusRequest dest = new NotificationStatusRequest();
            // A missing or null key leaves the field null; a key holding a non-array, or an array
            // with a non-string element, throws JsonArgumentException.
            dest.enabled = JsonUtil.getStringArray(src, "enabled", null);
            dest.disabled = JsonUtil.getStringArray(src, "disabled", null);
            return dest;
        }

        @Override
        public JSONObject toJson(final NotificationStatusRequest src) {
            if (src == null) return null;
            final JSONObject dest = new JSONObject();
            // A null field is left out of the object; otherwise wrap turns the array into a
            // JSONArray, so an empty array is written as [].
            JsonUtil.putOptional(dest, "enabled", src.enabled);
            JsonUtil.putOptional(dest, "disabled", src.disabled);
            return dest;
        }
    }
}
