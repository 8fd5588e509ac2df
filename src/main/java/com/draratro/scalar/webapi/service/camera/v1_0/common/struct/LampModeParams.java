/*
 * Carries only the chosen lampMode string and converts it to and from JSON under that key.
 * LampModeAvailableParams carries the candidate list alongside the same key.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class LampModeParams
{
    private static class Member
    {
        static final String LAMP_MODE = "lampMode";
    }

    /**
     *  the selected value listed in the each value field
     */
    public String lampMode;

    public static class Converter implements JsonConverter<LampModeParams>
    {
        /**
         * Converter has no fields, so this single instance is shared.
         */
        public static final Converter REF = new Converter();

        @Override
        public LampModeParams fromJson(JSONObject src)
        {
            if (src == null)
            {
                return null;
            }
            LampModeParams obj = new LampModeParams();

            obj.lampMode = JsonUtil.getString(src, Member.LAMP_MODE);

            return obj;
        }

        @Override
        public JSONObject toJson(LampModeParams src)
        {
            // Null in gives null out, matching fromJson.
            if (src == null)
            {
                return null;
            }
            JSONObject dest = new JSONObject();

            // Written with putRequired, the counterpart of the two-argument getString used when
            // reading.
            JsonUtil.putRequired(dest, Member.LAMP_MODE, src.lampMode);

            return dest;
        }
    }
}
