/*
 * Carries one boolean, polling, between a JSON object and a Java field. The nested Converter
 * builds the object from JSON in fromJson and writes it back in toJson, and its shared REF
 * instance is what callers use.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class Polling {
    public boolean polling;

    public static class Converter implements JsonConverter<Polling> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public Polling fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            Polling targetObj = new Polling();
            // With false as the fallback, a missing key and an explicit false both read as false.
            targetObj.polling = JsonUtil.getBoolean(json, "polling", false);
            return targetObj;
        }

        @Override
        public JSONObject toJson(Polling sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "polling", sourceObj.polling);
            return json;
        }
    }
}
