/*
 * Carries the single audio recording setting and maps it to and from a JSONObject under the key
 * audioRecording.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AudioRecordingParams {

    public String audioRecording;

    /**
     * Stateless converter; REF is the one instance callers share.
     */
    public static class Converter implements JsonConverter<AudioRecordingParams> {

        public static final Converter REF = new Converter();

        @Override
        public AudioRecordingParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            AudioRecordingParams obj = new AudioRecordingParams();
            // Reads with null as the last argument, as the Available and Supported audio recording
            // structs do, and writes back through putOptional.
            obj.audioRecording = JsonUtil.getString(json, "audioRecording", null);
            return obj;
        }

        @Override
        public JSONObject toJson(AudioRecordingParams obj) {
            // A null object converts to null JSON.
            if (obj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "audioRecording", obj.audioRecording);
            return json;
        }
    }
}
