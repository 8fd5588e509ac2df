/*
 * Converts one JSON object with currentSteadyMode, steadyModeCandidates and type into a holder and
 * back again, using the shared stateless converter REF.
 */
package com.draratro.scalar.webapi.service.camera.v1_2.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventSteadyModeParams {
    public String currentSteadyMode;
    /**
     * Stays null after fromJson if the key is missing, so callers must handle a null array as well
     * as an empty one.
     */
    public String[] steadyModeCandidates;
    public String type;

    public static class Converter implements JsonConverter<GetEventSteadyModeParams> {

        /**
         * Holds no state, so this single instance serves every caller.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventSteadyModeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventSteadyModeParams targetObj = new GetEventSteadyModeParams();
            targetObj.currentSteadyMode = JsonUtil.getString(json, "currentSteadyMode", null);
            targetObj.steadyModeCandidates = JsonUtil.getStringArray(json, "steadyModeCandidates", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventSteadyModeParams sourceObj) {
            // A null holder gives null, mirroring fromJson.
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // The key names must match those in fromJson, or values will not survive a round trip.
            JsonUtil.putOptional(json, "currentSteadyMode", sourceObj.currentSteadyMode);
            JsonUtil.putOptional(json, "steadyModeCandidates", sourceObj.steadyModeCandidates);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
