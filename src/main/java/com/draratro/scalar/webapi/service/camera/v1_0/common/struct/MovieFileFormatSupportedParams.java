/*
 * Converts the list of values that movieFileFormat accepts to and from a JSON object under
 * "candidate". It is MovieFileFormatAvailableParams without the current value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class MovieFileFormatSupportedParams
{
    private static class Member
    {
        static final String CANDIDATE = "candidate";
    }

    /**
     *  candidate of values that the movieFileFormat field can accept.
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<MovieFileFormatSupportedParams>
    {
        /**
         * Holds no state, so all callers share it.
         */
        public static final Converter REF = new Converter();

        @Override
        public MovieFileFormatSupportedParams fromJson(JSONObject src)
        {
            if (src == null)
            {
                return null;
            }
            MovieFileFormatSupportedParams obj = new MovieFileFormatSupportedParams();

            // Passes null as the fallback, like the other movie-file-format types that read this
            // key.
            obj.candidate = JsonUtil.getStringArray(src, Member.CANDIDATE, null);

            return obj;
        }

        @Override
        public JSONObject toJson(MovieFileFormatSupportedParams src)
        {
            // A null source returns null before any object is built.
            if (src == null)
            {
                return null;
            }
            JSONObject dest = new JSONObject();

            // putOptional here pairs with the fallback read in fromJson.
            JsonUtil.putOptional(dest, Member.CANDIDATE, src.candidate);

            return dest;
        }
    }
}
