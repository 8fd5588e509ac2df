/*
 * Converts a JSON object holding an array of unavailable-API entries into a holder with a Java
 * array of TemporarilyUnavailableApiParams, and back. fromJson takes the JSON array under
 * "temporarilyUnavailableApiList", has JsonUtil turn each element into an entry with the element
 * converter, then copies the resulting List into an array; toJson runs the reverse through
 * toJsonArray and stores the array with putRequired.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemporarilyUnavailableApiList {
    public TemporarilyUnavailableApiParams[] temporarilyUnavailableApiList;
    
    public static class Converter implements JsonConverter<TemporarilyUnavailableApiList> {

        public static final Converter REF = new Converter();

        @Override
        public TemporarilyUnavailableApiList fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            TemporarilyUnavailableApiList targetObj = new TemporarilyUnavailableApiList();
            // Starts as null so the field stays null when fromJsonArray returns no list.
            TemporarilyUnavailableApiParams[] list = null;
            List<TemporarilyUnavailableApiParams> objList = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "temporarilyUnavailableApiList"), TemporarilyUnavailableApiParams.Converter.REF);
            if (null != objList) {
                // Sizing the target array to the list lets toArray fill it in place; a list of 2
                // entries gives an array of length 2.
                list = objList.toArray(new TemporarilyUnavailableApiParams[objList.size()]);
            }
            targetObj.temporarilyUnavailableApiList = list;
            return targetObj;
        }

        @Override
        public JSONObject toJson(TemporarilyUnavailableApiList sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            TemporarilyUnavailableApiParams[] list = sourceObj.temporarilyUnavailableApiList;
            // Each element is converted with the same element converter that fromJson uses, so
            // both directions agree on the entry shape.
            JSONArray array = JsonUtil.toJsonArray(list, TemporarilyUnavailableApiParams.Converter.REF);
            JsonUtil.putRequired(json, "temporarilyUnavailableApiList", array);
            return json;
        }
    }
}
