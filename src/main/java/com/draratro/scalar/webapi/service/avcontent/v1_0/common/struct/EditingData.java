/*
 * Wraps an array of EditingInfo records and converts it to and from a JSONObject. Each element
 * goes through EditingInfo's Converter.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class EditingData {
    public EditingInfo[] editingInfo;

    public static class Converter implements JsonConverter<EditingData> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public EditingData fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            EditingData targetObj = new EditingData();
            List<EditingInfo> editingInfoList = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "editingInfo", null), EditingInfo.Converter.REF);
            // Copies the decoded list into an array of the same size; when the list is null,
            // editingInfo stays null.
            targetObj.editingInfo = (editingInfoList != null) ? editingInfoList.toArray(new EditingInfo[editingInfoList.size()]) : null;
            return targetObj;
        }

        @Override
        public JSONObject toJson(EditingData sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // Each EditingInfo element is encoded by the same converter that decodes it, so a
            // decoded object writes back under the editingInfo key.
            JsonUtil.putOptional(json, "editingInfo", JsonUtil.toJsonArray(sourceObj.editingInfo, EditingInfo.Converter.REF));
            return json;
        }
    }
}
