/*
 * Holds the title, uri, icon and init data of an application, and its Converter maps all four to
 * and from a JSONObject. Each field is written with putOptional. On reading, the defaults differ:
 * title and uri fall back to null, while icon and data fall back to an empty string.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class Application {
    /**
     * Application Title
     */
    public String  title;
    
    /**
     * Application Identifier
     */
    public String  uri;
    
    /**
     * Application Icon
     */
    public String  icon;

    /**
     * application InitData
     */
    public String  data;


    public static class Converter implements JsonConverter<Application> {
        public static final Converter REF = new Converter();

        @Override
        public JSONObject toJson(Application obj) {
            if (obj == null) {
                return null;
            }

            JSONObject j = new JSONObject();

            // All four fields use putOptional, unlike AppDetail, which marks uri as required.
            JsonUtil.putOptional(j, "title", obj.title);
            JsonUtil.putOptional(j, "uri", obj.uri);
            JsonUtil.putOptional(j, "icon", obj.icon);
            JsonUtil.putOptional(j, "data", obj.data);

            return j;
        }

        @Override
        public Application fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }

            Application s = new Application();

            // Example: {"title":"T"} decodes to title "T", uri null, icon "" and data "".
            s.title = JsonUtil.getString(obj, "title", null);
            s.uri   = JsonUtil.getString(obj, "uri", null);
            s.icon  = JsonUtil.getString(obj, "icon", "");
            s.data  = JsonUtil.getString(obj, "data", "");

            return s;
        }
    }

}
