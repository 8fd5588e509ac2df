/*
 * Links a service and a target, along with a supplementary target and a current value, to three
 * API descriptors held in getApi, setApi and commandApi. It converts the whole tree to and from a
 * JSONObject. Nested objects are handed to AppSpecificEventApiInfo.Converter.REF in both
 * directions. Because that converter maps null to null, a missing nested key leaves its field
 * null, and a null field reaches putOptional as null.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AppSpecificEventApiMapping {
    public String service;
    public String target;
    public String targetSuppl;
    public String currentValue;
    public AppSpecificEventApiInfo getApi;
    public AppSpecificEventApiInfo setApi;
    public AppSpecificEventApiInfo commandApi;

    public static class Converter implements JsonConverter<AppSpecificEventApiMapping> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public AppSpecificEventApiMapping fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            AppSpecificEventApiMapping targetObj = new AppSpecificEventApiMapping();
            targetObj.service = JsonUtil.getString(json, "service", null);
            targetObj.target = JsonUtil.getString(json, "target", null);
            targetObj.targetSuppl = JsonUtil.getString(json, "targetSuppl", null);
            targetObj.currentValue = JsonUtil.getString(json, "currentValue", null);
            // getObject falls back to null when getApi is absent, and the nested fromJson then
            // returns null, so no empty AppSpecificEventApiInfo is created.
            targetObj.getApi = AppSpecificEventApiInfo.Converter.REF.fromJson(JsonUtil.getObject(json, "getApi", null));
            targetObj.setApi = AppSpecificEventApiInfo.Converter.REF.fromJson(JsonUtil.getObject(json, "setApi", null));
            targetObj.commandApi = AppSpecificEventApiInfo.Converter.REF.fromJson(JsonUtil.getObject(json, "commandApi", null));
            return targetObj;
        }

        @Override
        public JSONObject toJson(AppSpecificEventApiMapping sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "service", sourceObj.service);
            JsonUtil.putOptional(json, "target", sourceObj.target);
            JsonUtil.putOptional(json, "targetSuppl", sourceObj.targetSuppl);
            JsonUtil.putOptional(json, "currentValue", sourceObj.currentValue);
            // Each nested struct becomes its own JSONObject first, and a null field becomes a null
            // JSONObject before putOptional receives it.
            JsonUtil.putOptional(json, "getApi", AppSpecificEventApiInfo.Converter.REF.toJson(sourceObj.getApi));
            JsonUtil.putOptional(json, "setApi", AppSpecificEventApiInfo.Converter.REF.toJson(sourceObj.setApi));
            JsonUtil.putOptional(json, "commandApi", AppSpecificEventApiInfo.Converter.REF.toJson(sourceObj.commandApi));
            return json;
        }
    }
}
