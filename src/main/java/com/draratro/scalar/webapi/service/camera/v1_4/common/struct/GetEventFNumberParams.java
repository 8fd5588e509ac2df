/*
 * Converts an f-number event entry, holding the current value and its candidates as strings,
 * between an org.json JSONObject and an object with public fields. fromJson and toJson use the
 * same three keys, so both must change together. REF is a shared, stateless converter.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventFNumberParams {
    public String currentFNumber;
    /**
     * Kept as strings, not parsed to numbers; null when the key is absent.
     */
    public String[] fNumberCandidates;
    public String type;

    public static class Converter implements JsonConverter<GetEventFNumberParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventFNumberParams fromJson(JSONObject json) {
            // A null input gives a null result, not an empty object.
            if (json == null) {
                return null;
            }
            GetEventFNumberParams targetObj = new GetEventFNumberParams();
            targetObj.currentFNumber = JsonUtil.getString(json, "currentFNumber", null);
            targetObj.fNumberCandidates = JsonUtil.getStringArray(json, "fNumberCandidates", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventFNumberParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "currentFNumber", sourceObj.currentFNumber);
            // The candidates array is passed by reference, so the caller's array is what
            // putOptional receives.
            JsonUtil.putOptional(json, "fNumberCandidates", sourceObj.fNumberCandidates);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
