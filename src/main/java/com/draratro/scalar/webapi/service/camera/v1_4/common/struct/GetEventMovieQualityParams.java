/*
 * Converts a movie-quality event entry, the current quality plus its candidates, between an
 * org.json JSONObject and an object with public fields. fromJson and toJson share the same three
 * keys, so both must be edited together. REF is a shared converter with no state.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventMovieQualityParams {
    public String currentMovieQuality;
    /**
     * Null when the key is absent, so callers must check before iterating.
     */
    public String[] movieQualityCandidates;
    public String type;

    public static class Converter implements JsonConverter<GetEventMovieQualityParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventMovieQualityParams fromJson(JSONObject json) {
            // A null input returns null rather than an empty object.
            if (json == null) {
                return null;
            }
            GetEventMovieQualityParams targetObj = new GetEventMovieQualityParams();
            targetObj.currentMovieQuality = JsonUtil.getString(json, "currentMovieQuality", null);
            targetObj.movieQualityCandidates = JsonUtil.getStringArray(json, "movieQualityCandidates", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventMovieQualityParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "currentMovieQuality", sourceObj.currentMovieQuality);
            // The candidates array is passed to putOptional by reference.
            JsonUtil.putOptional(json, "movieQualityCandidates", sourceObj.movieQualityCandidates);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
