/*
 * Maps a view angle event between JSON and public fields: a current angle, a list of candidate
 * angles and a type. The nested Converter creates a new holder or JSONObject on each call.
 */
package com.draratro.scalar.webapi.service.camera.v1_2.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventViewAngleParams {
    /**
     * Boxed Integer: an instance built by hand starts with null here, while fromJson passes the
     * fallback -1, so a payload without "currentViewAngle" reads back as -1 rather than null.
     */
    public Integer currentViewAngle;
    public int[] viewAngleCandidates;
    public String type;

    public static class Converter implements JsonConverter<GetEventViewAngleParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventViewAngleParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventViewAngleParams targetObj = new GetEventViewAngleParams();
            targetObj.currentViewAngle = JsonUtil.getInt(json, "currentViewAngle", -1);
            // Kept as returned from getIntArray; the values aren't range-checked here.
            targetObj.viewAngleCandidates = JsonUtil.getIntArray(json, "viewAngleCandidates", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventViewAngleParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "currentViewAngle", sourceObj.currentViewAngle);
            JsonUtil.putOptional(json, "viewAngleCandidates", sourceObj.viewAngleCandidates);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
