/*
 * Converts a one-field polling flag between a JSON object and a Java object, reading polling as a
 * boolean and writing it back under the same key.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AppSpecificEventPollingFlag {
    /**
     * Being a primitive, this has no null state, so an object parsed from JSON without the key
     * holds false, just like one that said false.
     */
    public boolean polling;

    public static class Converter implements JsonConverter<AppSpecificEventPollingFlag> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public AppSpecificEventPollingFlag fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            AppSpecificEventPollingFlag targetObj = new AppSpecificEventPollingFlag();
            targetObj.polling = JsonUtil.getBoolean(json, "polling", false);
            return targetObj;
        }

        @Override
        public JSONObject toJson(AppSpecificEventPollingFlag sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "polling", sourceObj.polling);
            return json;
        }
    }
}
