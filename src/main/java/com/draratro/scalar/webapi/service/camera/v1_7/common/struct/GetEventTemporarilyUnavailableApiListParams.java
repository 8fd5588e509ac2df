/*
 * Converts the event entry that lists temporarily unavailable APIs between JSON and a holder with
 * an array of nested entries. fromJson reads a JSON array into a List with the nested type's
 * converter and then copies it into an array. toJson turns the array back into a JSON array with
 * the same converter.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.TemporarilyUnavailableApiParams;

import java.util.List;

import org.json.JSONObject;

public class GetEventTemporarilyUnavailableApiListParams {
    public TemporarilyUnavailableApiParams[] temporarilyUnavailableApiList;

    public static class Converter implements JsonConverter<GetEventTemporarilyUnavailableApiListParams> {

        /**
         * Stateless shared instance.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventTemporarilyUnavailableApiListParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventTemporarilyUnavailableApiListParams targetObj = new GetEventTemporarilyUnavailableApiListParams();
            // A missing key hands null to fromJsonArray, and the next line checks the result for
            // null before copying.
            List<TemporarilyUnavailableApiParams> temporarilyUnavailableApiListList = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "temporarilyUnavailableApiList", null), TemporarilyUnavailableApiParams.Converter.REF);
            // Sizing the target array to the list lets toArray fill it directly; for example a
            // list of 3 entries becomes an array of length 3, and a null list leaves the field
            // null.
            targetObj.temporarilyUnavailableApiList = (temporarilyUnavailableApiListList != null) ? temporarilyUnavailableApiListList.toArray(new TemporarilyUnavailableApiParams[temporarilyUnavailableApiListList.size()]) : null;
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventTemporarilyUnavailableApiListParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // The array is converted back element by element with the same nested converter used
            // in fromJson, so both directions share one element format.
            JsonUtil.putOptional(json, "temporarilyUnavailableApiList", JsonUtil.toJsonArray(sourceObj.temporarilyUnavailableApiList, TemporarilyUnavailableApiParams.Converter.REF));
            return json;
        }
    }
}
