/*
 * Wraps the single infrared-remote-control setting string and converts it to and from a
 * JSONObject. Its Converter returns null for a null input in either direction. For a missing key,
 * fromJson leaves the field null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class InfraredRemoteControlParams {
    /**
     * The string is copied as it is, and neither converter method checks it against a candidate
     * list.
     */
    public String infraredRemoteControl;

    public static class Converter implements JsonConverter<InfraredRemoteControlParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public InfraredRemoteControlParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            InfraredRemoteControlParams targetObj = new InfraredRemoteControlParams();
            targetObj.infraredRemoteControl = JsonUtil.getString(json, "infraredRemoteControl", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(InfraredRemoteControlParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "infraredRemoteControl", sourceObj.infraredRemoteControl);
            return json;
        }
    }
}
