/*
 * Holds a beep volume event entry: a type string, the current volume as a string, and a string
 * array of candidate volumes. fromJson and toJson use the keys "type", "beepVolume" and
 * "candidate" as separate string literals, so a renamed key has to be changed in both methods.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventBeepVolumeParams {
    /**
     * "beepVolume"
     */
    public String type;

    /**
     * String indicating current beep volume
     */
    public String beepVolume;

    /**
     * Beep volume candidate list
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventBeepVolumeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventBeepVolumeParams fromJson(JSONObject json) {
            // Null in gives null out, matching the null check in toJson below.
            if (json == null) {
                return null;
            }
            GetEventBeepVolumeParams obj = new GetEventBeepVolumeParams();
            obj.type = JsonUtil.getString(json, "type");
            obj.beepVolume = JsonUtil.getString(json, "beepVolume");
            // The volume is kept as a string and is not matched against the candidate array;
            // choosing a valid value is left to callers.
            obj.candidate = JsonUtil.getStringArray(json, "candidate");
            return obj;
        }

        @Override
        public JSONObject toJson(GetEventBeepVolumeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "type", obj.type);
            JsonUtil.putRequired(json, "beepVolume", obj.beepVolume);
            JsonUtil.putRequired(json, "candidate", obj.candidate);
            return json;
        }
    }
}
