/*
 * Carries one setting as a target and its value, and converts it to and from a JSONObject through
 * the shared Converter.REF instance. A null input in either direction returns null rather than an
 * empty object.
 */
package com.draratro.mexi.webapi;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GeneralSettings
{

    // ----------------------------------------------------------------------------
    // member variables
    // ----------------------------------------------------------------------------

    public String target;
    public String value;






    // ----------------------------------------------------------------------------
    // public static converter
    // ----------------------------------------------------------------------------
    public static class Converter implements JsonConverter<GeneralSettings> {
        public static final Converter REF = new Converter();
        @Override
        public GeneralSettings fromJson(final JSONObject src) {
            if (src == null) return null;
            final GeneralSettings dest = new GeneralSettings();
            // No fallback argument is passed here, unlike GeneralSettingsTarget, so a missing
            // field is handled however JsonUtil.getString handles it.
            dest.target = JsonUtil.getString(src, "target");
            dest.value = JsonUtil.getString(src, "value");
            return dest;
        }

        @Override
        public JSONObject toJson(final GeneralSettings src) {
            if (src == null) return null;
            final JSONObject dest = new JSONObject();
            // Both fields go through putRequired, whereas GeneralSettingsTarget writes its field
            // with putOptional.
            JsonUtil.putRequired(dest, "target", src.target);
            JsonUtil.putRequired(dest, "value", src.value);
            return dest;
        }
    }

}
