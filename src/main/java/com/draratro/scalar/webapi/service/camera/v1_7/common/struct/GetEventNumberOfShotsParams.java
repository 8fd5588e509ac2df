/*
 * Carries a shot count from an event and its type string and converts them to and from a
 * JSONObject. The count is a primitive int, so fromJson uses -1 as the fallback for a missing key.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventNumberOfShotsParams {
    public int numberOfShots;
    public String type;

    public static class Converter implements JsonConverter<GetEventNumberOfShotsParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventNumberOfShotsParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventNumberOfShotsParams targetObj = new GetEventNumberOfShotsParams();
            // For example, JSON holding only a type key gives numberOfShots -1, and toJson hands
            // that -1 to putOptional like any real count.
            targetObj.numberOfShots = JsonUtil.getInt(json, "numberOfShots", -1);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventNumberOfShotsParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "numberOfShots", sourceObj.numberOfShots);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
