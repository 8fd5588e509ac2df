/*
 * Converts a whole service description, made up of its name, protocol list, APIs and
 * notifications, to and from JSON. Conversion nests: each apis element goes through
 * ApiInfo.Converter.REF, which hands its versions to ApiAttribute.Converter.REF. Notifications
 * follow the same path through the NotificationInfo and NotificationAttribute converters. Null
 * input gives null output in both directions.
 */
package com.draratro.mexi.webapi.guide.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Service Information
 */
public class ServiceInfo {
    public String service;
    public String[] protocols;
    public ApiInfo[] apis;
    public NotificationInfo[] notifications;

    public static class Converter implements JsonConverter<ServiceInfo> {
        public static final Converter REF = new Converter();
        @Override
        public ServiceInfo fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            ServiceInfo v = new ServiceInfo();
            v.service = JsonUtil.getString(jsonObj, "service");
            // protocols is read with the two-argument overload, unlike ApiAttribute, which passes
            // null as a fallback.
            v.protocols = JsonUtil.getStringArray(jsonObj, "protocols");
            List<ApiInfo> apis_list = JsonUtil.fromJsonArray(JsonUtil.getArray(jsonObj, "apis"), ApiInfo.Converter.REF);
            v.apis = apis_list == null ? null : apis_list.toArray(new ApiInfo[apis_list.size()]);
            // Only notifications passes a null fallback to getArray, and on output only it goes
            // through putOptional, while service, protocols and apis use putRequired.
            List<NotificationInfo> notifications_list = JsonUtil.fromJsonArray(JsonUtil.getArray(jsonObj, "notifications", null), NotificationInfo.Converter.REF);
            v.notifications = notifications_list != null ? notifications_list.toArray(new NotificationInfo[notifications_list.size()]) : null;
            return v;
        }

        @Override
        public JSONObject toJson(ServiceInfo v) {
            if (v == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "service", v.service);
            JsonUtil.putRequired(jsonObj, "protocols", v.protocols);
            JsonUtil.putRequired(jsonObj, "apis", JsonUtil.toJsonArray(v.apis, ApiInfo.Converter.REF));
            JsonUtil.putOptional(jsonObj, "notifications", JsonUtil.toJsonArray(v.notifications, NotificationInfo.Converter.REF));
            return jsonObj;
        }
    }
}
