/*
 * Holds the thumbnail and postview URL strings of one continuous-shooting entry and converts it
 * both ways through the nested Converter. The continuous shooting event entry turns each element
 * of its "contShootingUrl" array into one of these via REF.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ContShootingUrlParams {

    public static class Converter implements JsonConverter<ContShootingUrlParams> {

        public static final Converter REF = new Converter();

        /**
         * A null object returns null instead of an empty holder; otherwise both keys are read
         * independently, with null as the fallback for each.
         */
        public ContShootingUrlParams fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            ContShootingUrlParams struct = new ContShootingUrlParams();
            struct.thumbnailUrl = JsonUtil.getString(obj, "thumbnailUrl", null);
            struct.postviewUrl = JsonUtil.getString(obj, "postviewUrl", null);
            return struct;
        }

        public JSONObject toJson(ContShootingUrlParams struct) {
            if (struct == null) {
                return null;
            }
            JSONObject obj = new JSONObject();
            JsonUtil.putOptional(obj, "thumbnailUrl", struct.thumbnailUrl);
            JsonUtil.putOptional(obj, "postviewUrl", struct.postviewUrl);
            return obj;
        }
    }

    public String thumbnailUrl;

    public String postviewUrl;
}
