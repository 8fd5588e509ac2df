/*
 * Reads go through the private helpers: required fetches a key's value or throws, at fetches an
 * array element, and typed checks the Java type the parser produced. Because of this, every getter
 * and array conversion shares one set of failure rules. Writes go the other way, through wrap,
 * which turns Java arrays and collections into JSONArrays before they are put.
 */
package com.draratro.mexi.webapi.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Typed reads and writes of JSON values for the converters and clients. A getter without a default
 * treats its key as required and throws JsonArgumentException when the key is missing, null or of
 * another type (the support package's kind of JsonArgumentException, so its callers' catches
 * see it too); a getter with a default returns the default for a missing or null key. Reads by
 * array index return null (or throw, for a primitive) where the element is null.
 */
public class JsonUtil {
    protected JsonUtil() {
    }

    /** Parses a whole response body; throws JSONException when it is not a JSON object. */
    public static JSONObject parseObject(String text) throws JSONException {
        // A null body fails with the same JSONException type that a malformed body gets from the
        // JSONObject constructor, so callers need only one catch.
        if (text == null) throw new JSONException("null text");
        return new JSONObject(text);
    }

    // ---- reads by key

    private static Object required(JSONObject obj, String key) {
        // isNull is true both for an absent key and for one holding JSON null, so a key written as
        // null fails like a missing one; a null object fails here too, before any call on it.
        if (obj == null || key == null || obj.isNull(key)) {
            throw new com.draratro.mexi.support.JsonArgumentException("Required key is missing: " + key);
        }
        return obj.opt(key);
    }

    private static <T> T typed(Object value, Class<T> type, String what) {
        // isInstance is false for null, so a null element also ends here as a type mismatch; what
        // names the key or index in the message.
        if (!type.isInstance(value)) throw new com.draratro.mexi.support.JsonArgumentException("Type mismatch: " + what);
        return type.cast(value);
    }

    public static JSONObject getObject(JSONObject obj, String key) {
        return typed(required(obj, key), JSONObject.class, key);
    }

    public static JSONObject getObject(JSONObject obj, String key, JSONObject def) {
        // The default covers only a null object or an absent or null key; a key present with the
        // wrong type still throws, so {"a":5} read as an object with a default throws instead of
        // returning def.
        return obj == null || obj.isNull(key) ? def : getObject(obj, key);
    }

    public static JSONArray getArray(JSONObject obj, String key) {
        return typed(required(obj, key), JSONArray.class, key);
    }

    public static JSONArray getArray(JSONObject obj, String key, JSONArray def) {
        return obj == null || obj.isNull(key) ? def : getArray(obj, key);
    }

    public static String getString(JSONObject obj, String key) {
        return typed(required(obj, key), String.class, key);
    }

    public static String getString(JSONObject obj, String key, String def) {
        return obj == null || obj.isNull(key) ? def : getString(obj, key);
    }

    public static int getInt(JSONObject obj, String key) {
        // toInt accepts only a whole number that fits an int: 3.0 gives 3, while 3.5, the string
        // "3" or 2147483648 throw.
        return toInt(required(obj, key), key);
    }

    public static int getInt(JSONObject obj, String key, int def) {
        return obj == null || obj.isNull(key) ? def : getInt(obj, key);
    }

    public static double getDouble(JSONObject obj, String key) {
        return typed(required(obj, key), Number.class, key).doubleValue();
    }

    public static double getDouble(JSONObject obj, String key, double def) {
        return obj == null || obj.isNull(key) ? def : getDouble(obj, key);
    }

    public static boolean getBoolean(JSONObject obj, String key) {
        // Only a JSON boolean passes; the strings "true" and "false" are type mismatches.
        return typed(required(obj, key), Boolean.class, key);
    }

    public static boolean getBoolean(JSONObject obj, String key, boolean def) {
        return obj == null || obj.isNull(key) ? def : getBoolean(obj, key);
    }

    public static String[] getStringArray(JSONObject obj, String key) {
        // The key must hold an array, and each element goes through the index reads, so a null
        // element becomes a null entry here but fails in the int, double and boolean variants.
        return toStringArray(getArray(obj, key));
    }

    public static String[] getStringArray(JSONObject obj, String key, String[] def) {
        return obj == null || obj.isNull(key) ? def : getStringArray(obj, key);
    }

    public static int[] getIntArray(JSONObject obj, String key) {
        return toIntArray(getArray(obj, key));
    }

    public static int[] getIntArray(JSONObject obj, String key, int[] def) {
        return obj == null || obj.isNull(key) ? def : getIntArray(obj, key);
    }

    public static double[] getDoubleArray(JSONObject obj, String key) {
        return toDoubleArray(getArray(obj, key));
    }

    public static double[] getDoubleArray(JSONObject obj, String key, double[] def) {
        return obj == null || obj.isNull(key) ? def : getDoubleArray(obj, key);
    }

    public static boolean[] getBooleanArray(JSONObject obj, String key) {
        return toBooleanArray(getArray(obj, key));
    }

    public static boolean[] getBooleanArray(JSONObject obj, String key, boolean[] def) {
        return obj == null || obj.isNull(key) ? def : getBooleanArray(obj, key);
    }

    // ---- reads by index

    private static Object at(JSONArray array, int index) {
        if (array == null) throw new com.draratro.mexi.support.JsonArgumentException("null array");
        // isNull is also true for an index outside the array, so an out-of-range read yields null
        // instead of an exception; the object, array and string reads return that null, while the
        // primitive reads fail in typed.
        return array.isNull(index) ? null : array.opt(index);
    }

    public static JSONObject getObject(JSONArray array, int index) {
        Object v = at(array, index);
        return v == null ? null : typed(v, JSONObject.class, "index " + index);
    }

    public static JSONArray getArray(JSONArray array, int index) {
        Object v = at(array, index);
        return v == null ? null : typed(v, JSONArray.class, "index " + index);
    }

    public static String getString(JSONArray array, int index) {
        Object v = at(array, index);
        return v == null ? null : typed(v, String.class, "index " + index);
    }

    public static int getInt(JSONArray array, int index) {
        return toInt(at(array, index), "index " + index);
    }

    public static double getDouble(JSONArray array, int index) {
        return typed(at(array, index), Number.class, "index " + index).doubleValue();
    }

    public static boolean getBoolean(JSONArray array, int index) {
        return typed(at(array, index), Boolean.class, "index " + index);
    }

    public static String[] getStringArray(JSONArray array, int index) {
        return toStringArray(getArray(array, index));
    }

    public static int[] getIntArray(JSONArray array, int index) {
        return toIntArray(getArray(array, index));
    }

    public static double[] getDoubleArray(JSONArray array, int index) {
        return toDoubleArray(getArray(array, index));
    }

    public static boolean[] getBooleanArray(JSONArray array, int index) {
        return toBooleanArray(getArray(array, index));
    }

    // ---- array element conversions (null array gives null)

    private static int toInt(Object v, String what) {
        Number number = typed(v, Number.class, what);
        // Compares the value with its int conversion: 4.0 equals 4 and passes, 4.5 becomes 4 and
        // fails, and 2147483648 does not fit an int, so its intValue differs and it fails; no
        // rounding or overflow reaches the caller.
        if (number.doubleValue() != number.intValue()) throw new com.draratro.mexi.support.JsonArgumentException("Not an int: " + what);
        return number.intValue();
    }

    public static String[] toStringArray(JSONArray a) {
        if (a == null) return null;
        // One slot per element, filled in index order by the index reads, so a null element stays
        // a null entry.
        String[] r = new String[a.length()];
        for (int i = 0; i < r.length; i++) r[i] = getString(a, i);
        return r;
    }

    public static int[] toIntArray(JSONArray a) {
        if (a == null) return null;
        int[] r = new int[a.length()];
        for (int i = 0; i < r.length; i++) r[i] = getInt(a, i);
        return r;
    }

    public static double[] toDoubleArray(JSONArray a) {
        if (a == null) return null;
        double[] r = new double[a.length()];
        for (int i = 0; i < r.length; i++) r[i] = getDouble(a, i);
        return r;
    }

    public static boolean[] toBooleanArray(JSONArray a) {
        if (a == null) return null;
        boolean[] r = new boolean[a.length()];
        for (int i = 0; i < r.length; i++) r[i] = getBoolean(a, i);
        return r;
    }

    /** Each element through the converter; a null array gives null, a null element null. */
    public static <T> List<T> fromJsonArray(JSONArray array, JsonConverter<T> converter) {
        if (array == null) return null;
        List<T> list = new ArrayList<T>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // getObject throws JsonArgumentException for an element that is not an object; the
            // list keeps the array's order and length.
            list.add(converter.fromJson(getObject(array, i)));
        }
        return list;
    }

    public static <T> JSONArray toJsonArray(T[] values, JsonConverter<T> converter) {
        if (values == null) return null;
        JSONArray array = new JSONArray();
        // A null entry is written as JSONObject.NULL so positions are kept, and the converter is
        // never called with null.
        for (T v : values) array.put(v == null ? JSONObject.NULL : converter.toJson(v));
        return array;
    }

    public static <T> JSONArray toJsonArray(List<T> values, JsonConverter<T> converter) {
        if (values == null) return null;
        JSONArray array = new JSONArray();
        for (T v : values) array.put(v == null ? JSONObject.NULL : converter.toJson(v));
        return array;
    }

    // ---- writes

    /** JSON form of a value: arrays and lists of Java values become JSONArrays, null JSON null. */
    public static Object wrap(Object value) {
        if (value == null) return JSONObject.NULL;
        // A collection is first copied to an array, so it takes the same element-by-element path
        // as a Java array.
        if (value instanceof java.util.Collection) value = ((java.util.Collection<?>) value).toArray();
        if (value.getClass().isArray() && !(value instanceof JSONArray)) {
            JSONArray array = new JSONArray();
            int length = java.lang.reflect.Array.getLength(value);
            // Each element is wrapped in turn, so nested arrays become nested JSONArrays,
            // primitives come back boxed from Array.get, and null elements become JSONObject.NULL:
            // int[]{1,2} gives [1,2].
            for (int i = 0; i < length; i++) array.put(wrap(java.lang.reflect.Array.get(value, i)));
            return array;
        }
        // Anything else, such as a String, Number, Boolean or JSONObject, is stored as it is.
        return value;
    }

    public static void put(JSONArray array, Object value) {
        array.put(wrap(value));
    }

    public static void put(JSONObject obj, String key, Object value) {
        try {
            // wrap turns null into JSONObject.NULL, so the key is written with an explicit JSON
            // null; a JSONException is rethrown as the JsonArgumentException the reads throw.
            obj.put(key, wrap(value));
        } catch (JSONException e) {
            throw new com.draratro.mexi.support.JsonArgumentException(e);
        }
    }

    /** Throws JsonArgumentException when the value is null. */
    public static void putRequired(JSONObject obj, String key, Object value) {
        if (value == null) throw new com.draratro.mexi.support.JsonArgumentException("Required value is missing: " + key);
        put(obj, key, value);
    }

    /** Leaves the key out when the value is null. */
    public static void putOptional(JSONObject obj, String key, Object value) {
        if (value != null) put(obj, key, value);
    }
}
