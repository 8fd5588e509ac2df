/*
 * Converts a triggered-error event payload to and from a JSONObject through the nested Converter.
 * The errors travel as a string array under "triggeredError", next to the string "type". fromJson
 * and toJson use the same two keys, so one method's output matches the other's input.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventTriggeredErrorParams {
  public String type;
  public String[] triggeredError;

  public static class Converter implements JsonConverter<GetEventTriggeredErrorParams> {
    public static final Converter REF = new Converter();

    public GetEventTriggeredErrorParams fromJson(JSONObject object) {
      // Null input maps to null output, as it does in toJson.
      if (object == null) {
        return null;
      }
      GetEventTriggeredErrorParams params = new GetEventTriggeredErrorParams();
      params.type = JsonUtil.getString(object, "type");
      params.triggeredError = JsonUtil.getStringArray(object, "triggeredError");
      return params;
    }

    public JSONObject toJson(GetEventTriggeredErrorParams params) {
      if (params == null) {
        return null;
      }
      JSONObject object = new JSONObject();
      JsonUtil.putRequired(object, "type", params.type);
      JsonUtil.putRequired(object, "triggeredError", params.triggeredError);
      return object;
    }
  }
}
