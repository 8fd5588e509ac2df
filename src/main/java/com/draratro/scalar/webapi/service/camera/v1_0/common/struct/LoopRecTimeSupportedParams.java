/*
 * Converts the list of values that loopRecTimeMin accepts to and from a JSON object under
 * "candidate". It has the shape of LoopRecTimeAvailableParams without the current value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class LoopRecTimeSupportedParams
{
    private static class Member
    {
        static final String CANDIDATE = "candidate";
    }

    /**
     *  values that the loopRecTimeMin field can accept.
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<LoopRecTimeSupportedParams>
    {
        /**
         * No state in Converter, so one instance serves all callers.
         */
        public static final Converter REF = new Converter();

        @Override
        public LoopRecTimeSupportedParams fromJson(JSONObject src)
        {
            if (src == null)
            {
                return null;
            }
            LoopRecTimeSupportedParams obj = new LoopRecTimeSupportedParams();

            // The null fallback matches how LoopRecTimeAvailableParams reads the same key.
            obj.candidate = JsonUtil.getStringArray(src, Member.CANDIDATE, null);

            return obj;
        }

        @Override
        public JSONObject toJson(LoopRecTimeSupportedParams src)
        {
            // Null source, null result.
            if (src == null)
            {
                return null;
            }
            JSONObject dest = new JSONObject();

            // Written with putOptional, the write-side counterpart of the fallback read in
            // fromJson.
            JsonUtil.putOptional(dest, Member.CANDIDATE, src.candidate);

            return dest;
        }
    }
}
