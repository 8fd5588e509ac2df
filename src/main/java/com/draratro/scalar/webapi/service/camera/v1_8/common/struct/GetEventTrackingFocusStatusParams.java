/*
 * Maps a tracking-focus-status event payload between a JSONObject and a plain object with two
 * string fields, in both directions, through the nested Converter. fromJson reads and toJson
 * writes the same two keys, "type" and "trackingFocusStatus", so the two methods mirror each
 * other.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventTrackingFocusStatusParams {
  public String type;
  public String trackingFocusStatus;

  public static class Converter implements JsonConverter<GetEventTrackingFocusStatusParams> {
    /**
     * Converter has no fields, so this one shared instance can serve every caller.
     */
    public static final Converter REF = new Converter();

    public GetEventTrackingFocusStatusParams fromJson(JSONObject object) {
      // A null object yields null, not an empty params instance.
      if (object == null) {
        return null;
      }
      GetEventTrackingFocusStatusParams params = new GetEventTrackingFocusStatusParams();
      params.type = JsonUtil.getString(object, "type");
      params.trackingFocusStatus = JsonUtil.getString(object, "trackingFocusStatus");
      return params;
    }

    public JSONObject toJson(GetEventTrackingFocusStatusParams params) {
      if (params == null) {
        return null;
      }
      JSONObject object = new JSONObject();
      JsonUtil.putRequired(object, "type", params.type);
      JsonUtil.putRequired(object, "trackingFocusStatus", params.trackingFocusStatus);
      return object;
    }
  }
}
