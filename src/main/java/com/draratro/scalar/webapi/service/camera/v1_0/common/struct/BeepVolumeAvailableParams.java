/*
 * Holds the beep volume setting and its candidates as strings, converting both to and from a
 * JSONObject under the keys beepVolume and candidate.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * Available beep volume
 */
public class BeepVolumeAvailableParams {

    /**
     * Beep volume setting.
     */
    public String beepVolume;

    /**
     * Available beep volume when the camera is viewed as a slave camera.
     */
    public String[] candidate;

    /**
     * Stateless, so REF is the one instance to share.
     */
    public static class Converter implements JsonConverter<BeepVolumeAvailableParams> {

        public static final Converter REF = new Converter();

        @Override
        public BeepVolumeAvailableParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            BeepVolumeAvailableParams obj = new BeepVolumeAvailableParams();
            // Uses the two-argument getString and getStringArray, unlike the audio recording
            // structs, which pass null as a third argument.
            obj.beepVolume = JsonUtil.getString(json, "beepVolume");
            obj.candidate = JsonUtil.getStringArray(json, "candidate");
            return obj;
        }

        @Override
        public JSONObject toJson(BeepVolumeAvailableParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // Writes through putRequired rather than putOptional, the same pairing used by the
            // other beep volume and Bluetooth structs.
            JsonUtil.putRequired(json, "beepVolume", obj.beepVolume);
            JsonUtil.putRequired(json, "candidate", obj.candidate);
            return json;
        }
    }
}
