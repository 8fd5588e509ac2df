/*
 * Converts a wind-noise-reduction event payload between a JSONObject and a three-field object
 * through the nested Converter. It reads and writes the keys "type", "windNoiseReduction" and
 * "candidate", the last as a string array. toJson mirrors fromJson key for key.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventWindNoiseReductionParams {
  public String type;
  public String windNoiseReduction;
  /**
   * String array kept beside the single windNoiseReduction string and written back under the same
   * "candidate" key.
   */
  public String[] candidate;

  public static class Converter implements JsonConverter<GetEventWindNoiseReductionParams> {
    public static final Converter REF = new Converter();

    public GetEventWindNoiseReductionParams fromJson(JSONObject object) {
      // Null input short-circuits to null, so callers must check the result before reading its
      // fields.
      if (object == null) {
        return null;
      }
      GetEventWindNoiseReductionParams params = new GetEventWindNoiseReductionParams();
      params.type = JsonUtil.getString(object, "type");
      params.windNoiseReduction = JsonUtil.getString(object, "windNoiseReduction");
      params.candidate = JsonUtil.getStringArray(object, "candidate");
      return params;
    }

    public JSONObject toJson(GetEventWindNoiseReductionParams params) {
      // The same null rule applies on the way out.
      if (params == null) {
        return null;
      }
      JSONObject object = new JSONObject();
      JsonUtil.putRequired(object, "type", params.type);
      JsonUtil.putRequired(object, "windNoiseReduction", params.windNoiseReduction);
      JsonUtil.putRequired(object, "candidate", params.candidate);
      return object;
    }
  }
}
