/*
 * Converts an app-specific setting description between a JSONObject and an object with string
 * fields, an availability flag and a nested array of AppSpecificSettingsCandidate options. Each
 * candidate element goes through AppSpecificSettingsCandidate.Converter.REF: through fromJsonArray
 * on the way in and through toJsonArray on the way out.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class AppSpecificSettingsInfo
{
  public String target;
  public String currentValue;
  public String deviceUIInfo;
  public String title;
  public String titleTextID;
  public String type;
  public Boolean isAvailable;
  public AppSpecificSettingsCandidate[] candidate;

  public static class Converter
    implements JsonConverter<AppSpecificSettingsInfo>
  {
    public static final Converter REF = new Converter();

    public AppSpecificSettingsInfo fromJson(JSONObject object)
    {
      if (object == null)
        return null;
      AppSpecificSettingsInfo info = new AppSpecificSettingsInfo();
      // target and currentValue get null as their default, while the other text fields get an
      // empty string.
      info.target = JsonUtil.getString(object, "target", null);
      info.currentValue = JsonUtil.getString(object, "currentValue", null);
      info.deviceUIInfo = JsonUtil.getString(object, "deviceUIInfo", "");
      info.title = JsonUtil.getString(object, "title", "");
      info.titleTextID = JsonUtil.getString(object, "titleTextID", "");
      info.type = JsonUtil.getString(object, "type", "");
      info.isAvailable = JsonUtil.getBoolean(object, "isAvailable", true);
      // fromJsonArray returns a raw List built from the "candidate" array, which is looked up with
      // a null default.
      List list = JsonUtil.fromJsonArray(JsonUtil.getArray(object, "candidate", null), AppSpecificSettingsCandidate.Converter.REF);
      // A null list leaves candidate null, not an empty array. Otherwise the list is copied into
      // an array of exactly list.size() elements; for example, three options give a length-3
      // array.
      info.candidate = (list != null ? (AppSpecificSettingsCandidate[])list.toArray(new AppSpecificSettingsCandidate[list.size()]) : null);
      return info;
    }

    public JSONObject toJson(AppSpecificSettingsInfo info)
    {
      if (info == null)
        return null;
      JSONObject object = new JSONObject();
      JsonUtil.putOptional(object, "target", info.target);
      JsonUtil.putOptional(object, "currentValue", info.currentValue);
      JsonUtil.putOptional(object, "deviceUIInfo", info.deviceUIInfo);
      JsonUtil.putOptional(object, "title", info.title);
      JsonUtil.putOptional(object, "titleTextID", info.titleTextID);
      JsonUtil.putOptional(object, "type", info.type);
      JsonUtil.putOptional(object, "isAvailable", info.isAvailable);
      // toJsonArray turns the array back into JSON with the same candidate converter that fromJson
      // uses.
      JsonUtil.putOptional(object, "candidate", JsonUtil.toJsonArray(info.candidate, AppSpecificSettingsCandidate.Converter.REF));
      return object;
    }
  }
}
