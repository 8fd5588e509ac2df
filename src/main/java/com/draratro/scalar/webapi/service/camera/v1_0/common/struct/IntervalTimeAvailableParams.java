/*
 * Pairs the current intervalTimeSec value with its candidate list and converts both to and from
 * one JSON object. Unlike the interval-shots types, it reads each key with an explicit null
 * fallback and writes with putOptional, so both fields go through the optional read and write
 * helpers.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class IntervalTimeAvailableParams
{
    private static class Member
    {
        static final String CANDIDATE = "candidate";
        static final String INTERVAL_TIME_SEC = "intervalTimeSec";
    }

    /**
     *  the selected value of the each field
     */
    public String intervalTimeSec;

    /**
     *  values available for intervalTimeSec field.
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<IntervalTimeAvailableParams>
    {
        public static final Converter REF = new Converter();

        @Override
        public IntervalTimeAvailableParams fromJson(JSONObject src)
        {
            if (src == null)
            {
                return null;
            }
            IntervalTimeAvailableParams obj = new IntervalTimeAvailableParams();

            // The third argument, null, is the fallback passed when the key is read. The two reads
            // are independent of each other.
            obj.intervalTimeSec = JsonUtil.getString(src, Member.INTERVAL_TIME_SEC, null);
            obj.candidate = JsonUtil.getStringArray(src, Member.CANDIDATE, null);

            return obj;
        }

        @Override
        public JSONObject toJson(IntervalTimeAvailableParams src)
        {
            if (src == null)
            {
                return null;
            }
            JSONObject dest = new JSONObject();

            // Both fields go through putOptional in the same way, so the pair is written under
            // identical rules.
            JsonUtil.putOptional(dest, Member.INTERVAL_TIME_SEC, src.intervalTimeSec);
            JsonUtil.putOptional(dest, Member.CANDIDATE, src.candidate);

            return dest;
        }
    }
}
