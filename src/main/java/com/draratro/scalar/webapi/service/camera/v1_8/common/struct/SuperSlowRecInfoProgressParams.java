/*
 * Holds a progress value as a separate integer numerator and denominator and converts it to and
 * from JSON under the keys "numer" and "denom".
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class SuperSlowRecInfoProgressParams {
    /**
     * Boxed Integer fields let either value be null, which a plain int could not hold.
     */
    public Integer numer;
    public Integer denom;

    public static class Converter implements JsonConverter<SuperSlowRecInfoProgressParams>
    {
        public static final Converter REF = new Converter();

        public SuperSlowRecInfoProgressParams fromJson(JSONObject jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            SuperSlowRecInfoProgressParams t = new SuperSlowRecInfoProgressParams();
            t.numer = JsonUtil.getInt(jsonObject, "numer");
            // No division or check of the two values happens here; for example numer 3 and denom
            // 10 are stored as they are.
            t.denom = JsonUtil.getInt(jsonObject, "denom");
            return t;
        }

        public JSONObject toJson(SuperSlowRecInfoProgressParams t) {
            if (t == null) {
                return null;
            }
            JSONObject retJson = new JSONObject();
            JsonUtil.putRequired(retJson, "numer", t.numer);
            JsonUtil.putRequired(retJson, "denom", t.denom);
            return retJson;
        }
    }
}
