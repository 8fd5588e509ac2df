/*
 * Converts a storage-information event between JSON and an object holding a description, a storage
 * ID, recordable time and image count, a record-target flag and a type. The nested Converter maps
 * the six keys through JsonUtil, mixing string, int and boolean reads.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventStorageInformationParams {
    public String storageDescription;
    public String storageID;
    /**
     * Boxed Integer and Boolean fields: fromJson gives them -1 or false when a key is missing, so
     * null only appears when a caller builds the object by hand, and it then reaches putOptional
     * as null.
     */
    public Integer recordableTime;
    public Integer numberOfRecordableImages;
    public Boolean recordTarget;
    public String type;

    public static class Converter implements JsonConverter<GetEventStorageInformationParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventStorageInformationParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventStorageInformationParams targetObj = new GetEventStorageInformationParams();
            targetObj.storageDescription = JsonUtil.getString(json, "storageDescription", null);
            targetObj.storageID = JsonUtil.getString(json, "storageID", null);
            // With -1 as the fallback, a missing count cannot be told apart from a sent -1; a sent
            // 0 still reads as 0.
            targetObj.recordableTime = JsonUtil.getInt(json, "recordableTime", -1);
            targetObj.numberOfRecordableImages = JsonUtil.getInt(json, "numberOfRecordableImages", -1);
            // The false fallback makes a missing "recordTarget" look the same as an explicit
            // false.
            targetObj.recordTarget = JsonUtil.getBoolean(json, "recordTarget", false);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventStorageInformationParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "storageDescription", sourceObj.storageDescription);
            JsonUtil.putOptional(json, "storageID", sourceObj.storageID);
            JsonUtil.putOptional(json, "recordableTime", sourceObj.recordableTime);
            JsonUtil.putOptional(json, "numberOfRecordableImages", sourceObj.numberOfRecordableImages);
            JsonUtil.putOptional(json, "recordTarget", sourceObj.recordTarget);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
