package com.draratro.mexi.webapi.json;

import org.json.JSONObject;

/**
 * Class to convert to a json object.
 *
 * @param <T> data structure corresponding to json structure.
 */
public interface JsonConverter<T> {

    /**
     * convert from json object to data structure corresponding to json
     *
     * @param jsonObject json object.
     * @return json data corresponded to the json object.
     */
    T fromJson(JSONObject jsonObject);

    /**
     * convert from data structure corresponding to json to json object.
     *
     * @param json data structure corresponded to json.
     * @return json object converted from the data structure.
     */
    JSONObject toJson(T json);
}
