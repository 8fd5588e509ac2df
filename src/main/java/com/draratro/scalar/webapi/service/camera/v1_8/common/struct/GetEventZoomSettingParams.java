/*
 * Converts a zoom-setting event payload to and from a JSONObject through the nested Converter. The
 * current value sits under "zoom" and the candidate values sit under "candidate" as a string
 * array. toJson writes the same three keys that fromJson reads.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventZoomSettingParams {
  public String type;
  public String zoom;
  public String[] candidate;

  public static class Converter implements JsonConverter<GetEventZoomSettingParams> {
    /**
     * One stateless shared instance, since Converter keeps no per-call state.
     */
    public static final Converter REF = new Converter();

    public GetEventZoomSettingParams fromJson(JSONObject object) {
      if (object == null) {
        return null;
      }
      GetEventZoomSettingParams params = new GetEventZoomSettingParams();
      params.type = JsonUtil.getString(object, "type");
      params.zoom = JsonUtil.getString(object, "zoom");
      params.candidate = JsonUtil.getStringArray(object, "candidate");
      return params;
    }

    public JSONObject toJson(GetEventZoomSettingParams params) {
      // Null params give null JSON, matching fromJson.
      if (params == null) {
        return null;
      }
      JSONObject object = new JSONObject();
      JsonUtil.putRequired(object, "type", params.type);
      JsonUtil.putRequired(object, "zoom", params.zoom);
      JsonUtil.putRequired(object, "candidate", params.candidate);
      return object;
    }
  }
}
