/*
 * Maps one string value to and from a JSON object under the key "windNoiseReduction", using the
 * nested Converter through REF. Null converts to null in both directions, and the null-fallback
 * read matches the optional write.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/***********************************************************************/
public class WindNoiseReductionParams {
/***********************************************************************/

    // ======================================================
    // Fields
    // ======================================================
    public String windNoiseReduction;

    // ======================================================
    // Converter
    // ======================================================
    public static class Converter implements JsonConverter<WindNoiseReductionParams> {
        /**
         * No per-call state is kept, so one instance serves every conversion.
         */
        public static final Converter REF = new Converter();

        @Override
        public WindNoiseReductionParams fromJson(JSONObject json) {
            // Null JSON returns null, so an absent nested object stays absent rather than becoming
            // an empty instance.
            if (json == null) {
                return null;
            }
            WindNoiseReductionParams thiz = new WindNoiseReductionParams();
            // Null is passed as the fallback, so the field may be left null.
            thiz.windNoiseReduction = JsonUtil.getString(json, "windNoiseReduction", null);
            return thiz;
        }

        @Override
        public JSONObject toJson(WindNoiseReductionParams thiz) {
            if (thiz == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // This optional put is the write-side counterpart of the null-fallback read above.
            JsonUtil.putOptional(json, "windNoiseReduction", thiz.windNoiseReduction);
            return json;
        }
    }
/***********************************************************************/
} // public class WindNoiseReductionParams
/***********************************************************************/
