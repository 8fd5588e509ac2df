/*
 * Converts the audio-recording event entry between JSON and fields: a "type" string, the current
 * "audioRecording" value and a "candidate" string array of selectable values. fromJson and toJson
 * use the same three key names, so adding or renaming a field means editing both methods. Both
 * return null when given null.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventAudioRecordingParams {

    public static class Converter implements JsonConverter<GetEventAudioRecordingParams> {

        public static final Converter REF = new Converter();

        public GetEventAudioRecordingParams fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            GetEventAudioRecordingParams struct = new GetEventAudioRecordingParams();
            struct.type = JsonUtil.getString(obj, "type", null);
            struct.audioRecording = JsonUtil.getString(obj, "audioRecording", null);
            struct.candidate = JsonUtil.getStringArray(obj, "candidate", null);
            return struct;
        }

        public JSONObject toJson(GetEventAudioRecordingParams struct) {
            if (struct == null) {
                return null;
            }
            JSONObject obj = new JSONObject();
            JsonUtil.putOptional(obj, "type", struct.type);
            JsonUtil.putOptional(obj, "audioRecording", struct.audioRecording);
            JsonUtil.putOptional(obj, "candidate", struct.candidate);
            return obj;
        }
    }

    public String type;

    public String audioRecording;

    /**
     * Gets null from fromJson's fallback when no array is read, so callers should check it before
     * iterating.
     */
    public String[] candidate;
}
