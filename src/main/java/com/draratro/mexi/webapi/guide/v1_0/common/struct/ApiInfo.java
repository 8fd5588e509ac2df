/*
 * Converts a named API together with its ApiAttribute version entries to and from JSON. Each
 * element is delegated to ApiAttribute.Converter.REF through JsonUtil's array helpers, and null
 * input gives null output in both directions.
 */
package com.draratro.mexi.webapi.guide.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class ApiInfo {
    public String name;
    public ApiAttribute[] versions;

    public static class Converter implements JsonConverter<ApiInfo> {
        public static final Converter REF = new Converter();
        @Override
        public ApiInfo fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            ApiInfo v = new ApiInfo();
            v.name = JsonUtil.getString(jsonObj, "name");
            List<ApiAttribute> versions_list = JsonUtil.fromJsonArray(JsonUtil.getArray(jsonObj, "versions"), ApiAttribute.Converter.REF);
            // The converted List is copied into a presized array. When the list comes back null,
            // the field stays null rather than becoming an empty array.
            v.versions = versions_list != null ? versions_list.toArray(new ApiAttribute[versions_list.size()]) : null;
            return v;
        }

        @Override
        public JSONObject toJson(ApiInfo v) {
            if (v == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "name", v.name);
            // Unlike ApiAttribute, both fields here are written with putRequired.
            JsonUtil.putRequired(jsonObj, "versions", JsonUtil.toJsonArray(v.versions, ApiAttribute.Converter.REF));
            return jsonObj;
        }
    }
}
