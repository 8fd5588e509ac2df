/*
 * Holds an editingType string, an array of AvailableContentTypes, an int limit and two strings,
 * and converts them to and from a JSONObject. The nested array is decoded and encoded through
 * AvailableContentTypes' Converter. EditingData's Converter calls this one for each element.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class EditingInfo {
    public String editingType;
    public AvailableContentTypes[] availableContentTypes;
    /**
     * This field is a primitive int, so it can never be null; fromJson stores -1 when the maxNum
     * key is absent.
     */
    public int maxNum;
    public String titleForAct;
    public String iconUrlForAct;

    public static class Converter implements JsonConverter<EditingInfo> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public EditingInfo fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            EditingInfo targetObj = new EditingInfo();
            targetObj.editingType = JsonUtil.getString(json, "editingType", null);
            List<AvailableContentTypes> availableContentTypesList = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "availableContentTypes", null), AvailableContentTypes.Converter.REF);
            // A null list from a missing key leaves the array null; otherwise the array has one
            // entry per decoded list item.
            targetObj.availableContentTypes = (availableContentTypesList != null) ? availableContentTypesList.toArray(new AvailableContentTypes[availableContentTypesList.size()]) : null;
            targetObj.maxNum = JsonUtil.getInt(json, "maxNum", -1);
            targetObj.titleForAct = JsonUtil.getString(json, "titleForAct", null);
            targetObj.iconUrlForAct = JsonUtil.getString(json, "iconUrlForAct", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(EditingInfo sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "editingType", sourceObj.editingType);
            JsonUtil.putOptional(json, "availableContentTypes", JsonUtil.toJsonArray(sourceObj.availableContentTypes, AvailableContentTypes.Converter.REF));
            // maxNum is never null, so it is passed to putOptional on every call, including the -1
            // left by a missing key.
            JsonUtil.putOptional(json, "maxNum", sourceObj.maxNum);
            JsonUtil.putOptional(json, "titleForAct", sourceObj.titleForAct);
            JsonUtil.putOptional(json, "iconUrlForAct", sourceObj.iconUrlForAct);
            return json;
        }
    }
}
