/*
 * Holds five string fields for category, interface version, server, product and model names, and
 * converts them to and from a JSONObject with the nested Converter. Each field falls back to null
 * when its key is missing. An empty JSON object therefore yields an instance with every field
 * null, not a null result. Only a null JSONObject makes fromJson return null.
 */
package com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class InterfaceInformation {
    public String productCategory;
    public String interfaceVersion;
    public String serverName;
    public String productName;
    public String modelName;

    public static class Converter implements JsonConverter<InterfaceInformation> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public InterfaceInformation fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            InterfaceInformation targetObj = new InterfaceInformation();
            targetObj.productCategory = JsonUtil.getString(json, "productCategory", null);
            targetObj.interfaceVersion = JsonUtil.getString(json, "interfaceVersion", null);
            targetObj.serverName = JsonUtil.getString(json, "serverName", null);
            targetObj.productName = JsonUtil.getString(json, "productName", null);
            targetObj.modelName = JsonUtil.getString(json, "modelName", null);
            return targetObj;
        }

        /**
         * Returns null only for a null instance; otherwise a new JSONObject receives all five
         * fields through putOptional, in the same key order that fromJson reads them.
         */
        @Override
        public JSONObject toJson(InterfaceInformation sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "productCategory", sourceObj.productCategory);
            JsonUtil.putOptional(json, "interfaceVersion", sourceObj.interfaceVersion);
            JsonUtil.putOptional(json, "serverName", sourceObj.serverName);
            JsonUtil.putOptional(json, "productName", sourceObj.productName);
            JsonUtil.putOptional(json, "modelName", sourceObj.modelName);
            return json;
        }
    }
}
