/*
 * Holds one optional string, dg. Its stateless Converter maps it to and from a JSONObject, and a
 * null input gives a null result in both directions.
 */
package com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class DeveloperKey {
    public String  dg;


    public static class Converter implements JsonConverter<DeveloperKey> {
        /**
         * Shared instance; the converter has no fields, so one object serves all callers.
         */
        public static final Converter REF = new Converter();

        @Override
        public JSONObject toJson(DeveloperKey obj) {
            if (obj == null) {
                return null;
            }

            JSONObject j = new JSONObject();

            // Written with putOptional, unlike the putRequired used for uri in AppDetail.
            JsonUtil.putOptional(j, "dg", obj.dg);

            return j;
        }

        @Override
        public DeveloperKey fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }

            DeveloperKey s = new DeveloperKey();

            // A missing "dg" key leaves the field null.
            s.dg = JsonUtil.getString(obj, "dg", null);


            return s;
        }
    }

}
