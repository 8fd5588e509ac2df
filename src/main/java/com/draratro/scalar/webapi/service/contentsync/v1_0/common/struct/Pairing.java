/*
 * Pairs a uuid string with a friendly name and converts the pair to and from a JSONObject through
 * the nested Converter. Both strings default to null when absent, and null input in either
 * direction gives null back.
 */
package com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class Pairing {
    public String uuid;
    public String friendlyName;

    public static class Converter implements JsonConverter<Pairing> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public Pairing fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            Pairing targetObj = new Pairing();
            // The uuid is read as a plain string, and no format check is made here.
            targetObj.uuid = JsonUtil.getString(json, "uuid", null);
            targetObj.friendlyName = JsonUtil.getString(json, "friendlyName", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(Pairing sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "uuid", sourceObj.uuid);
            JsonUtil.putOptional(json, "friendlyName", sourceObj.friendlyName);
            return json;
        }
    }
}
