/*
 * Carries only the chosen movieFileFormat string and converts it to and from JSON under that key.
 * It uses the same null-fallback read and putOptional write as MovieFileFormatAvailableParams.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class MovieFileFormatParams
{
    private static class Member
    {
        static final String MOVIE_FILE_FORMAT = "movieFileFormat";
    }

    /**
     *  the selected value listed in each value field.
     */
    public String movieFileFormat;

    public static class Converter implements JsonConverter<MovieFileFormatParams>
    {
        /**
         * Converter keeps no state, so this shared instance is enough.
         */
        public static final Converter REF = new Converter();

        @Override
        public MovieFileFormatParams fromJson(JSONObject src)
        {
            if (src == null)
            {
                return null;
            }
            MovieFileFormatParams obj = new MovieFileFormatParams();

            // The format is kept as a plain string, and no check against a candidate list is made
            // here.
            obj.movieFileFormat = JsonUtil.getString(src, Member.MOVIE_FILE_FORMAT, null);

            return obj;
        }

        @Override
        public JSONObject toJson(MovieFileFormatParams src)
        {
            // Null in, null out.
            if (src == null)
            {
                return null;
            }
            JSONObject dest = new JSONObject();

            JsonUtil.putOptional(dest, Member.MOVIE_FILE_FORMAT, src.movieFileFormat);

            return dest;
        }
    }
}
