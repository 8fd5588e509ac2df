/*
 * Carries only the chosen intervalTimeSec value as a string and converts it to and from JSON under
 * that key. It uses the null-fallback read and putOptional write that IntervalTimeAvailableParams
 * also uses.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class IntervalTimeParams
{
    private static class Member
    {
        static final String INTERVAL_TIME_SEC = "intervalTimeSec";
    }

    /**
     *  the selected value of the each field
     */
    public String intervalTimeSec;

    public static class Converter implements JsonConverter<IntervalTimeParams>
    {
        public static final Converter REF = new Converter();

        @Override
        public IntervalTimeParams fromJson(JSONObject src)
        {
            if (src == null)
            {
                return null;
            }
            IntervalTimeParams obj = new IntervalTimeParams();

            // The value stays a string, so seconds are not parsed or range-checked here.
            obj.intervalTimeSec = JsonUtil.getString(src, Member.INTERVAL_TIME_SEC, null);

            return obj;
        }

        @Override
        public JSONObject toJson(IntervalTimeParams src)
        {
            // Null input returns null instead of an empty JSON object.
            if (src == null)
            {
                return null;
            }
            JSONObject dest = new JSONObject();

            JsonUtil.putOptional(dest, Member.INTERVAL_TIME_SEC, src.intervalTimeSec);

            return dest;
        }
    }
}
