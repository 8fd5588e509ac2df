/*
 * Wraps one beep volume string and maps it to and from a JSONObject under the key beepVolume.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * Beep volume setting
 */
public class BeepVolumeParams {

    /**
     * Beep volume setting.
     */
    public String beepVolume;

    /**
     * Holds no state; callers share REF.
     */
    public static class Converter implements JsonConverter<BeepVolumeParams> {

        public static final Converter REF = new Converter();

        @Override
        public BeepVolumeParams fromJson(JSONObject json) {
            // A null JSON object yields null rather than an empty instance.
            if (json == null) {
                return null;
            }
            BeepVolumeParams obj = new BeepVolumeParams();
            // Read with the two-argument getString, and written back with putRequired, as in
            // BeepVolumeAvailableParams.
            obj.beepVolume = JsonUtil.getString(json, "beepVolume");
            return obj;
        }

        @Override
        public JSONObject toJson(BeepVolumeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "beepVolume", obj.beepVolume);
            return json;
        }
    }
}
