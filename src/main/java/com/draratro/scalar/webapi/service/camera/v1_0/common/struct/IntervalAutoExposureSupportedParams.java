/*
 * Wraps a list of string candidates under the key "candidate" and converts it both ways through
 * Converter, with the same null-in, null-out rule in each direction as its sibling types.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class IntervalAutoExposureSupportedParams
{
    private static class Member
    {
        static final String CANDIDATE = "candidate";
    }

    /**
     * Auto Exposure for Interval Shooting values available for setting
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<IntervalAutoExposureSupportedParams>
    {
        public static final Converter REF = new Converter();

        @Override
        public IntervalAutoExposureSupportedParams fromJson(JSONObject src)
        {
            if (src == null)
            {
                return null;
            }
            IntervalAutoExposureSupportedParams obj = new IntervalAutoExposureSupportedParams();

            // Reading uses the form without a fallback and writing uses putRequired, unlike the
            // interval-time types, which pass null as a fallback and write with putOptional.
            obj.candidate = JsonUtil.getStringArray(src, Member.CANDIDATE);

            return obj;
        }

        @Override
        public JSONObject toJson(IntervalAutoExposureSupportedParams src)
        {
            // Returning null here keeps toJson symmetric with fromJson.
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
