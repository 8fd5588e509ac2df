/*
 * Pairs the current loopRecTimeMin value with its candidate list and converts both to and from one
 * JSON object. Reads pass null as the fallback and writes use putOptional, the same rules as
 * IntervalTimeAvailableParams, so the two types can be handled alike.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class LoopRecTimeAvailableParams
{
    private static class Member
    {
        static final String CANDIDATE = "candidate";
        static final String LOOP_REC_TIME_MIN = "loopRecTimeMin";
    }

    /**
     *  values available for loopRecTimeMin field.
     */
    public String[] candidate;

    /**
     *  the selected value of the each field
     */
    public String loopRecTimeMin;

    public static class Converter implements JsonConverter<LoopRecTimeAvailableParams>
    {
        public static final Converter REF = new Converter();

        @Override
        public LoopRecTimeAvailableParams fromJson(JSONObject src)
        {
            if (src == null)
            {
                return null;
            }
            LoopRecTimeAvailableParams obj = new LoopRecTimeAvailableParams();

            // Each read is independent, so the candidate list and the current value are filled in
            // without reference to each other.
            obj.candidate = JsonUtil.getStringArray(src, Member.CANDIDATE, null);
            obj.loopRecTimeMin = JsonUtil.getString(src, Member.LOOP_REC_TIME_MIN, null);

            return obj;
        }

        @Override
        public JSONObject toJson(LoopRecTimeAvailableParams src)
        {
            // Null input returns null.
            if (src == null)
            {
                return null;
            }
            JSONObject dest = new JSONObject();

            // Nothing checks that loopRecTimeMin appears in candidate before writing.
            JsonUtil.putOptional(dest, Member.CANDIDATE, src.candidate);
            JsonUtil.putOptional(dest, Member.LOOP_REC_TIME_MIN, src.loopRecTimeMin);

            return dest;
        }
    }
}
