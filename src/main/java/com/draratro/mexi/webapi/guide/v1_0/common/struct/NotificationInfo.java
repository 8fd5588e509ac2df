/*
 * Converts a named notification and its NotificationAttribute version entries to and from JSON.
 * fromJson builds a List through NotificationAttribute.Converter.REF and copies it into an array,
 * and toJson turns the array back into a JSON array. Null input yields null both ways.
 */
package com.draratro.mexi.webapi.guide.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class NotificationInfo {
    public String name;
    public NotificationAttribute[] versions;

    public static class Converter implements JsonConverter<NotificationInfo> {
        public static final Converter REF = new Converter();
        @Override
        public NotificationInfo fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            NotificationInfo v = new NotificationInfo();
            v.name = JsonUtil.getString(jsonObj, "name");
            List<NotificationAttribute> versions_list = JsonUtil.fromJsonArray(JsonUtil.getArray(jsonObj, "versions"), NotificationAttribute.Converter.REF);
            // A null list, not an empty one, leaves versions null.
            v.versions = versions_list != null ? versions_list.toArray(new NotificationAttribute[versions_list.size()]) : null;
            return v;
        }

        @Override
        public JSONObject toJson(NotificationInfo v) {
            if (v == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "name", v.name);
            // The converted versions array is written with putRequired, the same as name.
            JsonUtil.putRequired(jsonObj, "versions", JsonUtil.toJsonArray(v.versions, NotificationAttribute.Converter.REF));
            return jsonObj;
        }
    }
}
