/*
 * Converts self-timer event data, the current timer value and a list of candidate values, both as
 * integers, between a JSONObject and a holder with public fields. fromJson reads three keys with
 * fallbacks into a new holder, and toJson writes the same keys back through JsonUtil.putOptional.
 */
package com.draratro.scalar.webapi.service.camera.v1_1.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventSelfTimerParams {
    /**
     * Primitive int array that is left null when the key is missing, since null is the fallback
     * passed.
     */
    public int[] selfTimerCandidates;
    /**
     * Boxed Integer, but fromJson fills a missing key with -1, so after conversion it holds -1
     * rather than null.
     */
    public Integer currentSelfTimer;
    public String type;

    public static class Converter implements JsonConverter<GetEventSelfTimerParams> {

        /**
         * Stateless converter, so one shared instance is used instead of new ones.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventSelfTimerParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventSelfTimerParams targetObj = new GetEventSelfTimerParams();
            targetObj.selfTimerCandidates = JsonUtil.getIntArray(json, "selfTimerCandidates", null);
            // A missing key yields -1, which toJson later passes on to putOptional as a real value
            // rather than as null.
            targetObj.currentSelfTimer = JsonUtil.getInt(json, "currentSelfTimer", -1);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventSelfTimerParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "selfTimerCandidates", sourceObj.selfTimerCandidates);
            JsonUtil.putOptional(json, "currentSelfTimer", sourceObj.currentSelfTimer);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
