/*
 * Converts between a JSON object and three fields: the infrared remote control setting string, a
 * String array of candidates, and a type string. Both methods use identical key names, so output
 * from toJson can be read back by fromJson. Converter.REF is a shared instance whose class has no
 * instance fields.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventInfraredRemoteControlParams {
    public String infraredRemoteControl;
    /**
     * No link to infraredRemoteControl is enforced here; the current value need not appear in this
     * array.
     */
    public String[] candidate;
    public String type;

    public static class Converter implements JsonConverter<GetEventInfraredRemoteControlParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventInfraredRemoteControlParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventInfraredRemoteControlParams targetObj = new GetEventInfraredRemoteControlParams();
            targetObj.infraredRemoteControl = JsonUtil.getString(json, "infraredRemoteControl", null);
            // A missing key leaves this null, which differs from an empty array present in the
            // JSON.
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventInfraredRemoteControlParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            // Each call builds a new object, copying the field values in their declared order.
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "infraredRemoteControl", sourceObj.infraredRemoteControl);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
