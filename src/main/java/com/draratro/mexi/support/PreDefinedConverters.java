/*
 * Converts between JSONObject and the NotificationRequest and NullParams types in both directions,
 * and maps null to null in each direction. A NotificationRequest carries only its enabled flag
 * into JSON. A NullParams becomes an empty JSONObject, and any non-null JSONObject becomes a fresh
 * NullParams.
 */
package com.draratro.mexi.support;

import com.draratro.mexi.webapi.NotificationRequest;
import com.draratro.mexi.webapi.NullParams;

import org.json.JSONObject;

public class PreDefinedConverters
{
  /**
   * This default instance is passed to JsonUtil.getBoolean as its third argument, and its enabled
   * field is false by Java's default.
   */
  private static final NotificationRequest DEF_NOTIFICATIONREQUEST = new NotificationRequest();

  /**
   * The constructor is private, so callers use only the static methods.
   */
  private PreDefinedConverters()
  {
  }

  public static NotificationRequest toNotificationRequest(JSONObject jsObject)
  {
    NotificationRequest request;
    if (jsObject == null)
    {
      request = null;
    }
    else
    {
      request = new NotificationRequest();
      // For {"enabled":true}, the result has enabled set to true.
      request.enabled = JsonUtil.getBoolean(jsObject, "enabled", DEF_NOTIFICATIONREQUEST.enabled);
    }
    return request;
  }

  public static JSONObject toJsObject(NotificationRequest request)
  {
    JSONObject jsObject;
    if (request == null)
    {
      jsObject = null;
    }
    else
    {
      jsObject = new JSONObject();
      JsonUtil.put(jsObject, "enabled", request.enabled);
    }
    return jsObject;
  }

  public static JSONObject toJsObject(NullParams params)
  {
    JSONObject jsObject;
    if (params == null)
      jsObject = null;
    else
      jsObject = new JSONObject();
    return jsObject;
  }

  public static NullParams toNullParams(JSONObject jsObject)
  {
    NullParams params;
    if (jsObject == null)
      params = null;
    else
      params = new NullParams();
    return params;
  }
}
