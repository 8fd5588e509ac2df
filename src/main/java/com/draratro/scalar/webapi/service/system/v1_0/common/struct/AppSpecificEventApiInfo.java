/*
 * Names one API by a name string and a version string and converts the pair to and from a
 * JSONObject. AppSpecificEventApiMapping reuses its Converter.REF for its getApi, setApi and
 * commandApi fields.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AppSpecificEventApiInfo {
    public String name;
    public String version;

    public static class Converter implements JsonConverter<AppSpecificEventApiInfo> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public AppSpecificEventApiInfo fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            AppSpecificEventApiInfo targetObj = new AppSpecificEventApiInfo();
            targetObj.name = JsonUtil.getString(json, "name", null);
            targetObj.version = JsonUtil.getString(json, "version", null);
            return targetObj;
        }

        /**
         * Returns null for a null instance, so AppSpecificEventApiMapping can pass an unset API
         * field straight through to putOptional without a check of its own.
         */
        @Override
        public JSONObject toJson(AppSpecificEventApiInfo sourceObj) {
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
