/*
 * Adds to the web API JsonUtil's reads and writes. The toJsArray overloads turn Java arrays into
 * JSONArrays through wrap. The get*Array overloads take their default as a JSONArray, which is
 * converted just as a present value would be.
 */
package com.draratro.mexi.support;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The support converters' JSON reads and writes: those of the web API's JsonUtil, plus defaults
 * given as JSON arrays and arrays turned into JSON arrays.
 */
public class JsonUtil extends com.draratro.mexi.webapi.json.JsonUtil {
    private JsonUtil() {
    }

    public static JSONArray toJsArray(String[] values) {
        return (JSONArray) wrap0(values);
    }

    public static JSONArray toJsArray(int[] values) {
        return (JSONArray) wrap0(values);
    }

    public static JSONArray toJsArray(double[] values) {
        return (JSONArray) wrap0(values);
    }

    public static JSONArray toJsArray(boolean[] values) {
        return (JSONArray) wrap0(values);
    }

    /**
     * Null is caught here because wrap would turn it into JSONObject.NULL, which is not a
     * JSONArray; any Java array comes back from wrap as a JSONArray.
     */
    private static Object wrap0(Object values) {
        return values == null ? null : wrap(values);
    }

    public static String[] toStrings(JSONArray array) {
        return toStringArray(array);
    }

    /**
     * A missing or null key falls back to def; def ["a","b"] gives {"a","b"}, while a null def
     * gives null, and a non-string element throws JsonArgumentException.
     */
    public static String[] getStringArray(JSONObject obj, String key, JSONArray def) {
        return toStringArray(getArray(obj, key, def));
    }

    public static int[] getIntArray(JSONObject obj, String key, JSONArray def) {
        return toIntArray(getArray(obj, key, def));
    }

    public static double[] getDoubleArray(JSONObject obj, String key, JSONArray def) {
        return toDoubleArray(getArray(obj, key, def));
    }

    public static boolean[] getBooleanArray(JSONObject obj, String key, JSONArray def) {
        return toBooleanArray(getArray(obj, key, def));
    }
}
