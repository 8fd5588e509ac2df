/*
 * Holds a pair of URL strings for one continuous-shooting entry and converts it to and from a
 * JSONObject. fromJson leaves either string null when its key is missing, and toJson passes both
 * back to putOptional under the same keys. GetEventContShootingParams converts each element of its
 * contShootingUrl array through REF.
 */
package com.draratro.scalar.webapi.service.camera.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ContShootingUrlParams {
    public String thumbnailUrl;
    public String postviewUrl;

    public static class Converter implements JsonConverter<ContShootingUrlParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public ContShootingUrlParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            ContShootingUrlParams targetObj = new ContShootingUrlParams();
            // Both strings are stored as read; the URL form is not parsed or checked here.
            targetObj.thumbnailUrl = JsonUtil.getString(json, "thumbnailUrl", null);
            targetObj.postviewUrl = JsonUtil.getString(json, "postviewUrl", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(ContShootingUrlParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "thumbnailUrl", sourceObj.thumbnailUrl);
            JsonUtil.putOptional(json, "postviewUrl", sourceObj.postviewUrl);
            return json;
        }
    }
}
