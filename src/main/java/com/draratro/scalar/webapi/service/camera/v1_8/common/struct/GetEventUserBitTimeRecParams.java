/*
 * Converts a user-bit time-rec event payload to and from a JSONObject through the nested
 * Converter. The current setting is a string, and the values offered with it are a string array
 * under "candidate". toJson writes the same three keys that fromJson reads, in the same order.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventUserBitTimeRecParams {
  public String type;
  public String userBitTimeRec;
  /**
   * Read with getStringArray and written with putRequired, under the key "candidate".
   */
  public String[] candidate;

  public static class Converter implements JsonConverter<GetEventUserBitTimeRecParams> {
    public static final Converter REF = new Converter();

    public GetEventUserBitTimeRecParams fromJson(JSONObject object) {
      if (object == null) {
        return null;
      }
      GetEventUserBitTimeRecParams params = new GetEventUserBitTimeRecParams();
      params.type = JsonUtil.getString(object, "type");
      params.userBitTimeRec = JsonUtil.getString(object, "userBitTimeRec");
      params.candidate = JsonUtil.getStringArray(object, "candidate");
      return params;
    }

    public JSONObject toJson(GetEventUserBitTimeRecParams params) {
      // A null params object gives a null JSON object.
      if (params == null) {
        return null;
      }
      JSONObject object = new JSONObject();
      JsonUtil.putRequired(object, "type", params.type);
      JsonUtil.putRequired(object, "userBitTimeRec", params.userBitTimeRec);
      JsonUtil.putRequired(object, "candidate", params.candidate);
      return object;
    }
  }
}
