/*
 * Carries only the chosen loopRecTimeMin string and converts it to and from JSON under that key.
 * It uses the null-fallback read and putOptional write of LoopRecTimeAvailableParams.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class LoopRecTimeParams
{
    private static class Member
    {
        static final String LOOP_REC_TIME_MIN = "loopRecTimeMin";
    }

    /**
     *  the selected value of the each field
     */
    public String loopRecTimeMin;

    public static class Converter implements JsonConverter<LoopRecTimeParams>
    {
        /**
         * Stateless converter, so this instance is shared.
         */
        public static final Converter REF = new Converter();

        @Override
        public LoopRecTimeParams fromJson(JSONObject src)
        {
            if (src == null)
            {
                return null;
            }
            LoopRecTimeParams obj = new LoopRecTimeParams();

            // Kept as a string, so minutes are not parsed or range-checked here.
            obj.loopRecTimeMin = JsonUtil.getString(src, Member.LOOP_REC_TIME_MIN, null);

            return obj;
        }

        @Override
        public JSONObject toJson(LoopRecTimeParams src)
        {
            // A null object converts to null, not to an empty JSON object.
            if (src == null)
            {
                return null;
            }
            JSONObject dest = new JSONObject();

            JsonUtil.putOptional(dest, Member.LOOP_REC_TIME_MIN, src.loopRecTimeMin);

            return dest;
        }
    }
}
