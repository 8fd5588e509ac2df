/*
 * Holds four string fields and converts them to and from a JSONObject through a shared Converter
 * that keeps no state, whose fromJson and toJson handle the same keys.
 */
package com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class DeveloperInfo {
    public String developerName;
    public String developerID;
    public String sg;
    public String methods;

    public static class Converter implements JsonConverter<DeveloperInfo> {

        /**
         * The converter has no fields, so this single instance can be shared by every caller.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public DeveloperInfo fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            DeveloperInfo targetObj = new DeveloperInfo();
            // An absent key leaves its field null, so a DeveloperInfo built from partial JSON can
            // hold nulls in any field.
            targetObj.developerName = JsonUtil.getString(json, "developerName", null);
            targetObj.developerID = JsonUtil.getString(json, "developerID", null);
            targetObj.sg = JsonUtil.getString(json, "sg", null);
            targetObj.methods = JsonUtil.getString(json, "methods", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(DeveloperInfo sourceObj) {
            // A null record maps to a null JSONObject rather than an empty one.
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "developerName", sourceObj.developerName);
            JsonUtil.putOptional(json, "developerID", sourceObj.developerID);
            JsonUtil.putOptional(json, "sg", sourceObj.sg);
            JsonUtil.putOptional(json, "methods", sourceObj.methods);
            return json;
        }
    }
}
