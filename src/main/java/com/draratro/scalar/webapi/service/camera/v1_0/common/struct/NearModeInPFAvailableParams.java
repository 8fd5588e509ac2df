/*
 * Pairs the current nearModeInPF value with its candidate list and converts both to and from one
 * JSON object. It uses the two-argument reads and putRequired writes, like the lamp-mode and
 * interval-shots types, not the optional pattern of the movie-file-format types.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class NearModeInPFAvailableParams
{
    private static class Member
    {
        static final String CANDIDATE = "candidate";
        static final String NEAR_MODE_IN_PF = "nearModeInPF";
    }

    /**
     * values available for nearModeInPF field.
     */
    public String[] candidate;

    /**
     *  the selected value listed in each value field.
     */
    public String nearModeInPF;

    public static class Converter implements JsonConverter<NearModeInPFAvailableParams>
    {
        public static final Converter REF = new Converter();

        @Override
        public NearModeInPFAvailableParams fromJson(JSONObject src)
        {
            if (src == null)
            {
                return null;
            }
            NearModeInPFAvailableParams obj = new NearModeInPFAvailableParams();

            // The two reads are independent, and nearModeInPF is not checked against candidate.
            obj.nearModeInPF = JsonUtil.getString(src, Member.NEAR_MODE_IN_PF);
            obj.candidate = JsonUtil.getStringArray(src, Member.CANDIDATE);

            return obj;
        }

        @Override
        public JSONObject toJson(NearModeInPFAvailableParams src)
        {
            // Null input gives null, not an empty object.
            if (src == null)
            {
                return null;
            }
            JSONObject dest = new JSONObject();

            // JSON key order carries no meaning, so the order of these puts only mirrors fromJson.
            JsonUtil.putRequired(dest, Member.NEAR_MODE_IN_PF, src.nearModeInPF);
            JsonUtil.putRequired(dest, Member.CANDIDATE, src.candidate);

            return dest;
        }
    }
}
