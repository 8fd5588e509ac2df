/*
 * Maps a single millisecond position between JSON and an int field through the field-less
 * Converter, reached as REF. fromJson and toJson each return null for a null input before touching
 * any field.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class SeekPositionMsec {
    public int positionMsec;

    public static class Converter implements JsonConverter<SeekPositionMsec> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public SeekPositionMsec fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            SeekPositionMsec targetObj = new SeekPositionMsec();
            // A missing key gives -1, so a caller cannot tell an absent position from a sent -1.
            // toJson then passes that -1 on like any other value.
            targetObj.positionMsec = JsonUtil.getInt(json, "positionMsec", -1);
            return targetObj;
        }

        @Override
        public JSONObject toJson(SeekPositionMsec sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "positionMsec", sourceObj.positionMsec);
            return json;
        }
    }
}
