/*
 * Converts a user-bit preset event payload between a JSONObject and an object holding two strings,
 * "type" and "userBitPreset", through the nested Converter. Both directions use the same key
 * names, so toJson writes back the keys that fromJson reads.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventUserBitPresetParams {
  public String type;
  public String userBitPreset;

  public static class Converter implements JsonConverter<GetEventUserBitPresetParams> {
    /**
     * The converter keeps no state, so this one shared instance is reused instead of a new
     * converter per call.
     */
    public static final Converter REF = new Converter();

    public GetEventUserBitPresetParams fromJson(JSONObject object) {
      if (object == null) {
        return null;
      }
      GetEventUserBitPresetParams params = new GetEventUserBitPresetParams();
      params.type = JsonUtil.getString(object, "type");
      params.userBitPreset = JsonUtil.getString(object, "userBitPreset");
      return params;
    }

    public JSONObject toJson(GetEventUserBitPresetParams params) {
      if (params == null) {
        return null;
      }
      JSONObject object = new JSONObject();
      JsonUtil.putRequired(object, "type", params.type);
      JsonUtil.putRequired(object, "userBitPreset", params.userBitPreset);
      return object;
    }
  }
}
