/*
 * Wraps a type string and an array of ContShootingUrlParams entries, converting them to and from a
 * JSONObject. The outer Converter handles the plain key and hands each array element to
 * ContShootingUrlParams.Converter.REF, so each entry's thumbnailUrl and postviewUrl are read and
 * written by that class.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class GetEventContShootingParams {
    public String type;
    public ContShootingUrlParams[] contShootingUrl;

    public static class Converter implements JsonConverter<GetEventContShootingParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventContShootingParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventContShootingParams targetObj = new GetEventContShootingParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            // Parses each element of the contShootingUrl array into a list through the nested
            // converter.
            List<ContShootingUrlParams> contShootingUrlList = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "contShootingUrl", null), ContShootingUrlParams.Converter.REF);
            // Copies the list into an array of exactly its length, so two JSON objects yield a
            // two-element array; a null list leaves the field null instead of empty.
            targetObj.contShootingUrl = (contShootingUrlList != null) ? contShootingUrlList.toArray(new ContShootingUrlParams[contShootingUrlList.size()]) : null;
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventContShootingParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            // Converts the array back element by element through the same nested converter that
            // fromJson uses.
            JsonUtil.putOptional(json, "contShootingUrl", JsonUtil.toJsonArray(sourceObj.contShootingUrl, ContShootingUrlParams.Converter.REF));
            return json;
        }
    }
}
