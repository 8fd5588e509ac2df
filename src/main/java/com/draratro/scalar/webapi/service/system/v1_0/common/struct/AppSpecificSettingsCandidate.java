/*
 * Converts one selectable option of an app-specific setting between a JSONObject and an object
 * with text, availability and numeric range fields, through the nested Converter. fromJson passes
 * a default for every key: an empty string for the four text fields, true for isAvailable and -1.0
 * for max, min and step. toJson writes all eight fields with putOptional. AppSpecificSettingsInfo
 * uses Converter.REF to read and write its candidate array.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AppSpecificSettingsCandidate
{
  public String title;
  public String titleTextID;
  public String iconUrl;
  public String value;
  /**
   * Boxed types let these fields be null when an object is built directly, though fromJson passes
   * a non-null default for each of them.
   */
  public Boolean isAvailable;
  public Double max;
  public Double min;
  public Double step;

  public static class Converter
    implements JsonConverter<AppSpecificSettingsCandidate>
  {
    public static final Converter REF = new Converter();

    public AppSpecificSettingsCandidate fromJson(JSONObject object)
    {
      if (object == null)
        return null;
      AppSpecificSettingsCandidate candidate = new AppSpecificSettingsCandidate();
      candidate.title = JsonUtil.getString(object, "title", "");
      candidate.titleTextID = JsonUtil.getString(object, "titleTextID", "");
      candidate.iconUrl = JsonUtil.getString(object, "iconUrl", "");
      candidate.value = JsonUtil.getString(object, "value", "");
      // The default passed here is true, not false.
      candidate.isAvailable = JsonUtil.getBoolean(object, "isAvailable", true);
      // The same -1.0 default is passed for max, min and step, so that value is shared by all
      // three range fields.
      candidate.max = JsonUtil.getDouble(object, "max", -1.0D);
      candidate.min = JsonUtil.getDouble(object, "min", -1.0D);
      candidate.step = JsonUtil.getDouble(object, "step", -1.0D);
      return candidate;
    }

    public JSONObject toJson(AppSpecificSettingsCandidate candidate)
    {
      if (candidate == null)
        return null;
      JSONObject object = new JSONObject();
      JsonUtil.putOptional(object, "title", candidate.title);
      JsonUtil.putOptional(object, "titleTextID", candidate.titleTextID);
      JsonUtil.putOptional(object, "iconUrl", candidate.iconUrl);
      JsonUtil.putOptional(object, "value", candidate.value);
      JsonUtil.putOptional(object, "isAvailable", candidate.isAvailable);
      JsonUtil.putOptional(object, "max", candidate.max);
      JsonUtil.putOptional(object, "min", candidate.min);
      JsonUtil.putOptional(object, "step", candidate.step);
      return object;
    }
  }
}
