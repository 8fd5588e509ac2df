/*
 * Maps a loop-recording-time event payload to and from JSON. It holds the current time setting,
 * its candidate values and a type, all read with null fallbacks by the shared Converter and
 * written back under the same keys.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventLoopRecTimeParams {
    /**
     * A String, not a number: getString reads it as is, so whatever unit or format the payload
     * uses passes through untouched.
     */
    public String loopRecTime;
    public String[] candidate;
    public String type;

    public static class Converter implements JsonConverter<GetEventLoopRecTimeParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventLoopRecTimeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventLoopRecTimeParams targetObj = new GetEventLoopRecTimeParams();
            targetObj.loopRecTime = JsonUtil.getString(json, "loopRecTime", null);
            // A missing candidate key leaves this null rather than an empty array.
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventLoopRecTimeParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "loopRecTime", sourceObj.loopRecTime);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
