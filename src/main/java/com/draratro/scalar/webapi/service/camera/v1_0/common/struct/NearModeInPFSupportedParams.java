/*
 * Converts the list of values that nearModeInPF accepts to and from a JSON object under
 * "candidate". It is NearModeInPFAvailableParams without the current value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class NearModeInPFSupportedParams
{
    private static class Member
    {
        static final String CANDIDATE = "candidate";
    }

    /**
     * values that the nearModeInPF field can accept.
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<NearModeInPFSupportedParams>
    {
        /**
         * Converter has no fields, so one instance serves every caller.
         */
        public static final Converter REF = new Converter();

        @Override
        public NearModeInPFSupportedParams fromJson(JSONObject src)
        {
            if (src == null)
            {
                return null;
            }
            NearModeInPFSupportedParams obj = new NearModeInPFSupportedParams();

            // Read with the two-argument getStringArray and written with putRequired below,
            // matching the other near-mode types.
            obj.candidate = JsonUtil.getStringArray(src, Member.CANDIDATE);

            return obj;
        }

        @Override
        public JSONObject toJson(NearModeInPFSupportedParams src)
        {
            // Null source, null result, as in fromJson.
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
