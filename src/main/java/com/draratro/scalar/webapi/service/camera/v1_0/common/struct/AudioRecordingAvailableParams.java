/*
 * Holds the current audio recording setting together with its candidate values, and converts it to
 * and from a JSONObject under the keys audioRecording and candidate.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AudioRecordingAvailableParams {

    public String audioRecording;

    public String[] candidate;

    /**
     * Holds no fields, so the single REF instance can be shared by every caller.
     */
    public static class Converter implements JsonConverter<AudioRecordingAvailableParams> {

        public static final Converter REF = new Converter();

        @Override
        public AudioRecordingAvailableParams fromJson(JSONObject json) {
            // A null JSON object yields a null result instead of an empty params object.
            if (json == null) {
                return null;
            }
            AudioRecordingAvailableParams obj = new AudioRecordingAvailableParams();
            obj.audioRecording = JsonUtil.getString(json, "audioRecording", null);
            obj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return obj;
        }

        @Override
        public JSONObject toJson(AudioRecordingAvailableParams obj) {
            // Null in, null out, mirroring fromJson.
            if (obj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "audioRecording", obj.audioRecording);
            JsonUtil.putOptional(json, "candidate", obj.candidate);
            return json;
        }
    }
}
