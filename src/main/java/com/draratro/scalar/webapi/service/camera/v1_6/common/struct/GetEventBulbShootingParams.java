/*
 * Maps a bulb-shooting event between JSON and an object holding a type string and an array of
 * BulbShootingUrlParams. Each element is read and written by that class's own converter.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class GetEventBulbShootingParams {
    public String type;
    public BulbShootingUrlParams[] bulbShootingUrl;

    public static class Converter implements JsonConverter<GetEventBulbShootingParams> {

        /**
         * One shared instance is enough because the converter holds no state.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventBulbShootingParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventBulbShootingParams targetObj = new GetEventBulbShootingParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            List<BulbShootingUrlParams> bulbShootingUrlList = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "bulbShootingUrl", null), BulbShootingUrlParams.Converter.REF);
            // When the list is null the field stays null rather than an empty array; otherwise the
            // presized array receives the elements in list order.
            targetObj.bulbShootingUrl = (bulbShootingUrlList != null) ? bulbShootingUrlList.toArray(new BulbShootingUrlParams[bulbShootingUrlList.size()]) : null;
            return targetObj;
        }

        /**
         * Emits the same two keys that fromJson consumes, sending the array back through the same
         * element converter.
         */
        @Override
        public JSONObject toJson(GetEventBulbShootingParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "bulbShootingUrl", JsonUtil.toJsonArray(sourceObj.bulbShootingUrl, BulbShootingUrlParams.Converter.REF));
            return json;
        }
    }
}
