/*
 * Converts a near-mode-in-PF event payload, one current value and an array of candidates, between
 * a JSONObject and a plain object. Unlike most payloads in this package it has no type field, so
 * neither direction reads or writes a type key.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventNearModeInPFParams {
    public String nearModeInPF;
    /**
     * A missing candidate key leaves this null, not an empty array.
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventNearModeInPFParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventNearModeInPFParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventNearModeInPFParams targetObj = new GetEventNearModeInPFParams();
            targetObj.nearModeInPF = JsonUtil.getString(json, "nearModeInPF", null);
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventNearModeInPFParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            // Writes only the two keys that fromJson reads; no type key is produced.
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "nearModeInPF", sourceObj.nearModeInPF);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
