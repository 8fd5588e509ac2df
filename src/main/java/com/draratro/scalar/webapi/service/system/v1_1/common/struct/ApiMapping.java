/*
 * Holds one settings entry's API mapping (a service name, optional get, set and command ApiInfo
 * entries, and two target strings) and converts it to and from a JSONObject. fromJson and toJson
 * use the same six keys, so an object written by toJson is read back under the same names.
 */
package com.draratro.scalar.webapi.service.system.v1_1.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ApiMapping {
    public String service;
    public ApiInfo getApi;
    public ApiInfo setApi;
    public ApiInfo commandApi;
    public String target;
    public String targetSuppl;

    public static class Converter implements JsonConverter<ApiMapping> {

        /**
         * The converter has no fields, so one shared instance can serve all callers;
         * SettingsTreeList's converter uses it for its apiMapping key.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public ApiMapping fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            ApiMapping targetObj = new ApiMapping();
            targetObj.service = JsonUtil.getString(json, "service", null);
            // Each ApiInfo slot is read through ApiInfo's converter, which is handed null when the
            // key is missing, so the get, set and command entries are filled independently of each
            // other.
            targetObj.getApi = ApiInfo.Converter.REF.fromJson(JsonUtil.getObject(json, "getApi", null));
            targetObj.setApi = ApiInfo.Converter.REF.fromJson(JsonUtil.getObject(json, "setApi", null));
            targetObj.commandApi = ApiInfo.Converter.REF.fromJson(JsonUtil.getObject(json, "commandApi", null));
            targetObj.target = JsonUtil.getString(json, "target", null);
            targetObj.targetSuppl = JsonUtil.getString(json, "targetSuppl", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(ApiMapping sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "service", sourceObj.service);
            // Nested entries are written as objects built by ApiInfo's converter, mirroring the
            // reads in fromJson.
            JsonUtil.putOptional(json, "getApi", ApiInfo.Converter.REF.toJson(sourceObj.getApi));
            JsonUtil.putOptional(json, "setApi", ApiInfo.Converter.REF.toJson(sourceObj.setApi));
            JsonUtil.putOptional(json, "commandApi", ApiInfo.Converter.REF.toJson(sourceObj.commandApi));
            JsonUtil.putOptional(json, "target", sourceObj.target);
            JsonUtil.putOptional(json, "targetSuppl", sourceObj.targetSuppl);
            return json;
        }
    }
}
