/*
 * Holds only a target string and maps it to and from a JSONObject through Converter.REF. A null
 * input in either direction gives null.
 */
package com.draratro.mexi.webapi;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GeneralSettingsTarget
{

    // ----------------------------------------------------------------------------
    // member variables
    // ----------------------------------------------------------------------------

    public String target;






    // ----------------------------------------------------------------------------
    // public static converter
    // ----------------------------------------------------------------------------
    public static class Converter implements JsonConverter<GeneralSettingsTarget> {
        public static final Converter REF = new Converter();
        @Override
        public GeneralSettingsTarget fromJson(final JSONObject src) {
            if (src == null) return null;
            final GeneralSettingsTarget dest = new GeneralSettingsTarget();
            // Supplies the empty string as the fallback argument of JsonUtil.getString, where
            // GeneralSettings supplies none.
            dest.target = JsonUtil.getString(src, "target", "");
            return dest;
        }

        @Override
        public JSONObject toJson(final GeneralSettingsTarget src) {
            if (src == null) return null;
            final JSONObject dest = new JSONObject();
            // Written with putOptional, where GeneralSettings uses putRequired for the same key.
            JsonUtil.putOptional(dest, "target", src.target);
            return dest;
        }
    }

}
