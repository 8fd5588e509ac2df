/*
 * Converts the continuous shooting event entry, whose "contShootingUrl" key holds an array of
 * objects, each parsed and written by ContShootingUrlParams.Converter.REF. fromJson goes through
 * JsonUtil.fromJsonArray to a List and then to a typed array. toJson wraps the array with
 * JsonUtil.toJsonArray using the same element converter, so both directions share one element
 * format.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class GetEventContShootingParams {

    public static class Converter implements JsonConverter<GetEventContShootingParams> {

        public static final Converter REF = new Converter();

        public GetEventContShootingParams fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            GetEventContShootingParams struct = new GetEventContShootingParams();
            struct.type = JsonUtil.getString(obj, "type", null);
            List<ContShootingUrlParams> contShootingUrlList = JsonUtil.fromJsonArray(JsonUtil
                    .getArray(obj, "contShootingUrl", null), ContShootingUrlParams.Converter.REF);
            // The null check keeps a null list as a null field. Otherwise the array is sized to
            // the list, so three URL entries give contShootingUrl.length == 3, each element
            // carrying its own thumbnail and postview URL.
            struct.contShootingUrl = (contShootingUrlList != null) ? contShootingUrlList
                    .toArray(new ContShootingUrlParams[contShootingUrlList.size()]) : null;
            return struct;
        }

        public JSONObject toJson(GetEventContShootingParams struct) {
            if (struct == null) {
                return null;
            }
            JSONObject obj = new JSONObject();
            JsonUtil.putOptional(obj, "type", struct.type);
            JsonUtil.putOptional(obj, "contShootingUrl", JsonUtil.toJsonArray(struct.contShootingUrl,
                    ContShootingUrlParams.Converter.REF));
            return obj;
        }
    }

    public String type;

    public ContShootingUrlParams[] contShootingUrl;
}
