/*
 * Carries only the list of audio recording candidates and converts it to and from a JSONObject
 * with a single candidate key.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AudioRecordingSupportedParams {

    public String[] candidate;

    /**
     * Has no state of its own, so REF is reused rather than creating new converters.
     */
    public static class Converter implements JsonConverter<AudioRecordingSupportedParams> {

        public static final Converter REF = new Converter();

        @Override
        public AudioRecordingSupportedParams fromJson(JSONObject json) {
            // Both directions return null for null input, so callers must check the result before
            // reading candidate.
            if (json == null) {
                return null;
            }
            AudioRecordingSupportedParams obj = new AudioRecordingSupportedParams();
            obj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return obj;
        }

        @Override
        public JSONObject toJson(AudioRecordingSupportedParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "candidate", obj.candidate);
            return json;
        }
    }
}
