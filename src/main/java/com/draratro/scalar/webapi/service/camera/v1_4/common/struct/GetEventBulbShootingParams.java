/*
 * Converts the bulb shooting event entry, whose "bulbShootingUrl" key is an array of objects, each
 * handled by BulbShootingUrlParams.Converter.REF. fromJson turns the JSON array into a List and
 * then into a typed array. toJson hands the array back to JsonUtil.toJsonArray with the same
 * element converter, so both directions share one definition of an element.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class GetEventBulbShootingParams {

    public static class Converter implements JsonConverter<GetEventBulbShootingParams> {

        public static final Converter REF = new Converter();

        public GetEventBulbShootingParams fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            GetEventBulbShootingParams struct = new GetEventBulbShootingParams();
            struct.type = JsonUtil.getString(obj, "type", null);
            List<BulbShootingUrlParams> bulbShootingUrlList = JsonUtil.fromJsonArray(JsonUtil
                    .getArray(obj, "bulbShootingUrl", null), BulbShootingUrlParams.Converter.REF);
            // A null list leaves the field null instead of an empty array. Otherwise an array of
            // exactly list.size() elements is filled, so one URL object gives a one-element array.
            struct.bulbShootingUrl = (bulbShootingUrlList != null) ? bulbShootingUrlList
                    .toArray(new BulbShootingUrlParams[bulbShootingUrlList.size()]) : null;
            return struct;
        }

        public JSONObject toJson(GetEventBulbShootingParams struct) {
            if (struct == null) {
                return null;
            }
            JSONObject obj = new JSONObject();
            JsonUtil.putOptional(obj, "type", struct.type);
            JsonUtil.putOptional(obj, "bulbShootingUrl", JsonUtil.toJsonArray(struct.bulbShootingUrl,
                    BulbShootingUrlParams.Converter.REF));
            return obj;
        }
    }

    public String type;

    public BulbShootingUrlParams[] bulbShootingUrl;
}
