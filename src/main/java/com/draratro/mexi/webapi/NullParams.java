/*
 * Has no fields: its Converter turns any non-null JSONObject into a fresh NullParams and any
 * non-null NullParams into a new empty JSONObject, ignoring content.
 */
package com.draratro.mexi.webapi;

import com.draratro.mexi.webapi.json.JsonConverter;

import org.json.JSONObject;

public class NullParams
{


    // ----------------------------------------------------------------------------
    // public static converter
    // ----------------------------------------------------------------------------
    public static class Converter implements JsonConverter<NullParams> {
        public static final Converter REF = new Converter();
        @Override
        public NullParams fromJson(final JSONObject src) {
            // Null stays null in both directions, so a missing object is never turned into an
            // empty one.
            if (src == null) return null;
            final NullParams dest = new NullParams();
            return dest;
        }

        @Override
        public JSONObject toJson(final NullParams src) {
            if (src == null) return null;
            final JSONObject dest = new JSONObject();
            return dest;
        }
    }

}
