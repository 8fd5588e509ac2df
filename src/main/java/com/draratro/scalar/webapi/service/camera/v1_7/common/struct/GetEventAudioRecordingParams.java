/*
 * Holds the audio recording setting, its candidate list and a type string, and maps them to and
 * from a JSONObject through the nested Converter. fromJson builds a fresh object on each call from
 * three keys, and toJson writes those same keys, so any key change must be made in both places.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventAudioRecordingParams {
    public String type;
    public String audioRecording;
    /**
     * Left null, not an empty array, when the candidate key is missing, so callers must check for
     * null before iterating.
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventAudioRecordingParams> {

        /**
         * The Converter has no state, so one shared instance is enough.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventAudioRecordingParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventAudioRecordingParams targetObj = new GetEventAudioRecordingParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.audioRecording = JsonUtil.getString(json, "audioRecording", null);
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventAudioRecordingParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "audioRecording", sourceObj.audioRecording);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
