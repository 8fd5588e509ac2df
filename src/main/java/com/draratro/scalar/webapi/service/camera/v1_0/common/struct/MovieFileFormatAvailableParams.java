/*
 * Pairs the current movieFileFormat value with the candidates available for it and converts both
 * to and from one JSON object. It follows the optional pattern: reads pass null as the fallback
 * and writes use putOptional for each field.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class MovieFileFormatAvailableParams
{
    private static class Member
    {
        static final String CANDIDATE = "candidate";
        static final String MOVIE_FILE_FORMAT = "movieFileFormat";
    }

    /**
     *  values available for movieFileFormat field.
     */
    public String[] candidate;

    /**
     *  the selected value listed in each value field.
     */
    public String movieFileFormat;

    public static class Converter implements JsonConverter<MovieFileFormatAvailableParams>
    {
        public static final Converter REF = new Converter();

        @Override
        public MovieFileFormatAvailableParams fromJson(JSONObject src)
        {
            if (src == null)
            {
                return null;
            }
            MovieFileFormatAvailableParams obj = new MovieFileFormatAvailableParams();

            // The current value is read first and the candidates second, but neither read depends
            // on the other.
            obj.movieFileFormat = JsonUtil.getString(src, Member.MOVIE_FILE_FORMAT, null);
            obj.candidate = JsonUtil.getStringArray(src, Member.CANDIDATE, null);

            return obj;
        }

        @Override
        public JSONObject toJson(MovieFileFormatAvailableParams src)
        {
            if (src == null)
            {
                return null;
            }
            JSONObject dest = new JSONObject();

            // Each field is written on its own, and JSON key order carries no meaning, so this
            // order only mirrors fromJson.
            JsonUtil.putOptional(dest, Member.MOVIE_FILE_FORMAT, src.movieFileFormat);
            JsonUtil.putOptional(dest, Member.CANDIDATE, src.candidate);

            return dest;
        }
    }
}
