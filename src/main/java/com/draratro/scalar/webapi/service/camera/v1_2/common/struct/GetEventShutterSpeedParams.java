/*
 * Converts one JSON object with currentShutterSpeed, shutterSpeedCandidates and type into a holder
 * and back again, through the stateless converter REF.
 */
package com.draratro.scalar.webapi.service.camera.v1_2.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventShutterSpeedParams {
    public String currentShutterSpeed;
    /**
     * Null after fromJson when the shutterSpeedCandidates key is absent, so check it before
     * reading its length or elements.
     */
    public String[] shutterSpeedCandidates;
    public String type;

    public static class Converter implements JsonConverter<GetEventShutterSpeedParams> {

        /**
         * One shared instance is enough because the converter keeps no state between calls.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventShutterSpeedParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventShutterSpeedParams targetObj = new GetEventShutterSpeedParams();
            targetObj.currentShutterSpeed = JsonUtil.getString(json, "currentShutterSpeed", null);
            targetObj.shutterSpeedCandidates = JsonUtil.getStringArray(json, "shutterSpeedCandidates", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventShutterSpeedParams sourceObj) {
            // A null holder produces null rather than an empty object.
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // The key strings must stay in step with fromJson, or that field is lost on a round
            // trip.
            JsonUtil.putOptional(json, "currentShutterSpeed", sourceObj.currentShutterSpeed);
            JsonUtil.putOptional(json, "shutterSpeedCandidates", sourceObj.shutterSpeedCandidates);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
