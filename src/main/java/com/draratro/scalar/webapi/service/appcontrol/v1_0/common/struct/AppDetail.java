/*
 * Pairs an application uri with optional init data and converts both to and from a JSONObject. uri
 * is written with putRequired and read with the getString overload that has no default. data is
 * written with putOptional and reads as an empty string when absent.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AppDetail {
    /**
     * Application Identifier
     */
    public String  uri;
    
    /**
     * Application InitData
     */
    public String  data;
    

    public static class Converter implements JsonConverter<AppDetail> {
        public static final Converter REF = new Converter();

        @Override
        public JSONObject toJson(AppDetail obj) {
            if (obj == null) {
                return null;
            }

            JSONObject j = new JSONObject();

            // uri goes through putRequired while data uses putOptional; keep them that way if the
            // wire format must stay the same.
            JsonUtil.putRequired(j, "uri", obj.uri);
            JsonUtil.putOptional(j, "data", obj.data);

            return j;
        }

        @Override
        public AppDetail fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }

            AppDetail s = new AppDetail();

            s.uri = JsonUtil.getString(obj,  "uri");
            // Example: {"uri":"x"} decodes to uri "x" and data "", not null.
            s.data = JsonUtil.getString(obj, "data", "");

            return s;
        }
    }

}
