/*
 * Pairs the current lampMode value with the list of values available for it and converts both to
 * and from one JSON object. Both fields are read with the two-argument helpers and written with
 * putRequired, the same pattern as the interval-shots types.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class LampModeAvailableParams
{
    private static class Member
    {
        static final String CANDIDATE = "candidate";
        static final String LAMP_MODE = "lampMode";
    }

    /**
     * listed values listed in each field is available for setting.
     */
    public String[] candidate;

    /**
     *  the selected value listed in the each value field
     */
    public String lampMode;

    public static class Converter implements JsonConverter<LampModeAvailableParams>
    {
        public static final Converter REF = new Converter();

        @Override
        public LampModeAvailableParams fromJson(JSONObject src)
        {
            if (src == null)
            {
                return null;
            }
            LampModeAvailableParams obj = new LampModeAvailableParams();

            // The reads do not depend on each other, so reading lampMode before candidate is only
            // a matter of layout.
            obj.lampMode = JsonUtil.getString(src, Member.LAMP_MODE);
            obj.candidate = JsonUtil.getStringArray(src, Member.CANDIDATE);

            return obj;
        }

        @Override
        public JSONObject toJson(LampModeAvailableParams src)
        {
            if (src == null)
            {
                return null;
            }
            JSONObject dest = new JSONObject();

            // No check ties lampMode to the candidate list, so each field is written as it stands.
            JsonUtil.putRequired(dest, Member.LAMP_MODE, src.lampMode);
            JsonUtil.putRequired(dest, Member.CANDIDATE, src.candidate);

            return dest;
        }
    }
}
