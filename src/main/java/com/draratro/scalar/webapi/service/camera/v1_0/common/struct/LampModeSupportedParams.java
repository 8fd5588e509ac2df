/*
 * Converts the list of values that lampMode accepts to and from a JSON object under "candidate".
 * It is LampModeAvailableParams without the current value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class LampModeSupportedParams
{
    private static class Member
    {
        static final String CANDIDATE = "candidate";
    }

    /**
     * values that the lampMode field can accept.
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<LampModeSupportedParams>
    {
        /**
         * Holds no state, so every caller can use this one instance.
         */
        public static final Converter REF = new Converter();

        @Override
        public LampModeSupportedParams fromJson(JSONObject src)
        {
            if (src == null)
            {
                return null;
            }
            LampModeSupportedParams obj = new LampModeSupportedParams();

            // Read with the two-argument getStringArray and written with putRequired below, as in
            // the other lamp-mode types.
            obj.candidate = JsonUtil.getStringArray(src, Member.CANDIDATE);

            return obj;
        }

        @Override
        public JSONObject toJson(LampModeSupportedParams src)
        {
            // Returns null rather than an empty object for a null source.
            if (src == null)
            {
                return null;
            }
            JSONObject dest = new JSONObject();

            JsonUtil.putRequired(dest, Member.CANDIDATE, src.candidate);

            return dest;
        }
    }
}
