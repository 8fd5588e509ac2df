/*
 * Holds the current AE lock flag, its candidate flags and a type string, and converts them to and
 * from a JSONObject. fromJson reads a boolean, a boolean array and a string, each with its own
 * fallback, and toJson writes the same three keys back. REF is the single stateless converter.
 */
package com.draratro.scalar.webapi.service.camera.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventAELockParams {
    public boolean currentAELock;
    public boolean[] aeLockCandidates;
    public String type;

    public static class Converter implements JsonConverter<GetEventAELockParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventAELockParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventAELockParams targetObj = new GetEventAELockParams();
            // An absent "currentAELock" reads as false, the same as an explicit false.
            targetObj.currentAELock = JsonUtil.getBoolean(json, "currentAELock", false);
            // Missing candidates leave the field null, so callers must check for null before
            // indexing or looping over it.
            targetObj.aeLockCandidates = JsonUtil.getBooleanArray(json, "aeLockCandidates", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventAELockParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "currentAELock", sourceObj.currentAELock);
            JsonUtil.putOptional(json, "aeLockCandidates", sourceObj.aeLockCandidates);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
