/*
 * Converts an API descriptor, a name and a version string, between a JSON object and a Java
 * object, reading and writing the keys name and version.
 */
package com.draratro.scalar.webapi.service.system.v1_1.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ApiInfo {
    public String name;
    public String version;

    public static class Converter implements JsonConverter<ApiInfo> {

        /**
         * The converter holds no fields, so one shared instance is reused everywhere.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public ApiInfo fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            ApiInfo targetObj = new ApiInfo();
            targetObj.name = JsonUtil.getString(json, "name", null);
            // The version is kept as a string exactly as given, with no parsing or comparison
            // here, and a missing key leaves it null.
            targetObj.version = JsonUtil.getString(json, "version", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(ApiInfo sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "name", sourceObj.name);
            JsonUtil.putOptional(json, "version", sourceObj.version);
            return json;
        }
    }
}
