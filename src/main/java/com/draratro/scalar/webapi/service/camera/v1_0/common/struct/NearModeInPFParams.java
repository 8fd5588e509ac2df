/*
 * Carries only the chosen nearModeInPF string and converts it to and from JSON under that key. It
 * uses the two-argument read and putRequired write of NearModeInPFAvailableParams.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class NearModeInPFParams
{
    private static class Member
    {
        static final String NEAR_MODE_IN_PF = "nearModeInPF";
    }

    /**
     * the selected value listed in each value field.
     */
    public String nearModeInPF;

    public static class Converter implements JsonConverter<NearModeInPFParams>
    {
        /**
         * Stateless converter, shared through this one instance.
         */
        public static final Converter REF = new Converter();

        @Override
        public NearModeInPFParams fromJson(JSONObject src)
        {
            if (src == null)
            {
                return null;
            }
            NearModeInPFParams obj = new NearModeInPFParams();

            // The value is kept as a string with no check against any candidate list.
            obj.nearModeInPF = JsonUtil.getString(src, Member.NEAR_MODE_IN_PF);

            return obj;
        }

        @Override
        public JSONObject toJson(NearModeInPFParams src)
        {
            // A null object maps to null.
            if (src == null)
            {
                return null;
            }
            JSONObject dest = new JSONObject();

            JsonUtil.putRequired(dest, Member.NEAR_MODE_IN_PF, src.nearModeInPF);

            return dest;
        }
    }
}
