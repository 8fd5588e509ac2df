/*
 * Converts the list of values that intervalTimeSec accepts to and from a JSON object under
 * "candidate". It uses the null-fallback read and putOptional write of the other interval-time
 * types.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class IntervalTimeSupportedParams
{
    private static class Member
    {
        static final String CANDIDATE = "candidate";
    }

    /**
     *  values that the intervalTimeSec field can accept.
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<IntervalTimeSupportedParams>
    {
        /**
         * Stateless, so one shared instance is enough.
         */
        public static final Converter REF = new Converter();

        @Override
        public IntervalTimeSupportedParams fromJson(JSONObject src)
        {
            if (src == null)
            {
                return null;
            }
            IntervalTimeSupportedParams obj = new IntervalTimeSupportedParams();

            // Passing null as the fallback keeps this read in line with
            // IntervalTimeAvailableParams, which reads the same key the same way.
            obj.candidate = JsonUtil.getStringArray(src, Member.CANDIDATE, null);

            return obj;
        }

        @Override
        public JSONObject toJson(IntervalTimeSupportedParams src)
        {
            // A null object yields null.
            if (src == null)
            {
                return null;
            }
            JSONObject dest = new JSONObject();

            JsonUtil.putOptional(dest, Member.CANDIDATE, src.candidate);

            return dest;
        }
    }
}
