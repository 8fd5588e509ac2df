/*
 * Maps an ISO speed rate event payload between JSON and a public-field object. It holds the
 * current rate, the list of selectable rates and a type. The nested Converter reads each key with
 * a null fallback and writes the fields back under the same keys, so a payload survives a round
 * trip.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventIsoSpeedRateParams {
    public String currentIsoSpeedRate;
    /**
     * Stored under the key isoSpeedRateCandidates, not the plain candidate key that several
     * sibling payloads use, so the key string cannot be copied between classes.
     */
    public String[] isoSpeedRateCandidates;
    public String type;

    public static class Converter implements JsonConverter<GetEventIsoSpeedRateParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventIsoSpeedRateParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventIsoSpeedRateParams targetObj = new GetEventIsoSpeedRateParams();
            targetObj.currentIsoSpeedRate = JsonUtil.getString(json, "currentIsoSpeedRate", null);
            targetObj.isoSpeedRateCandidates = JsonUtil.getStringArray(json, "isoSpeedRateCandidates", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventIsoSpeedRateParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "currentIsoSpeedRate", sourceObj.currentIsoSpeedRate);
            // A null array from a missing key is passed on to putOptional here like any other
            // value.
            JsonUtil.putOptional(json, "isoSpeedRateCandidates", sourceObj.isoSpeedRateCandidates);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
