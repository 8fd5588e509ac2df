/*
 * Converts a progress record between a JSON object and a Java object, using the same three keys in
 * both directions: a remaining-time string and a valNumber/valDenom pair.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AppSpecificEventProgress {
    public String remainTime;
    public Integer valNumber;
    public Integer valDenom;

    public static class Converter implements JsonConverter<AppSpecificEventProgress> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public AppSpecificEventProgress fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            AppSpecificEventProgress targetObj = new AppSpecificEventProgress();
            targetObj.remainTime = JsonUtil.getString(json, "remainTime", null);
            // The fallback is -1, so an absent valNumber or valDenom comes back as -1, not null,
            // even though the fields are Integer. After parsing, a missing value and an explicit
            // -1 read the same.
            targetObj.valNumber = JsonUtil.getInt(json, "valNumber", -1);
            targetObj.valDenom = JsonUtil.getInt(json, "valDenom", -1);
            return targetObj;
        }

        @Override
        public JSONObject toJson(AppSpecificEventProgress sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "remainTime", sourceObj.remainTime);
            // A parsed object whose key was missing still holds -1 here, so the value handed to
            // putOptional is -1 rather than null.
            JsonUtil.putOptional(json, "valNumber", sourceObj.valNumber);
            JsonUtil.putOptional(json, "valDenom", sourceObj.valDenom);
            return json;
        }
    }
}
