package com.draratro.mexi.support;

import com.draratro.mexi.webapi.NotificationRequest;
import com.draratro.mexi.webapi.NullParams;

import org.json.JSONObject;

/**
 * Static converters between JSON objects and web API parameter types. A null input always yields
 * null rather than an empty result.
 */
public class PreDefinedConverters
{
  /**
   * Template whose field values are the defaults for absent JSON keys. Its enabled field is false,
   * the Java default.
   */
  private static final NotificationRequest DEF_NOTIFICATIONREQUEST = new NotificationRequest();

  private PreDefinedConverters()
  {
  }

  public static NotificationRequest toNotificationRequest(JSONObject paramJSONObject)
  {
    NotificationRequest localNotificationRequest;
    if (paramJSONObject == null)
    {
      localNotificationRequest = null;
    }
    else
    {
      localNotificationRequest = new NotificationRequest();
      // A missing enabled key falls back to the template's value, false.
      localNotificationRequest.enabled = JsonUtil.getBoolean(paramJSONObject, "enabled", DEF_NOTIFICATIONREQUEST.enabled);
    }
    return localNotificationRequest;
  }

  public static JSONObject toJsObject(NotificationRequest paramNotificationRequest)
  {
    JSONObject localJSONObject;
    if (paramNotificationRequest == null)
    {
      localJSONObject = null;
    }
    else
    {
      localJSONObject = new JSONObject();
      JsonUtil.put(localJSONObject, "enabled", paramNotificationRequest.enabled);
    }
    return localJSONObject;
  }

  /**
   * NullParams carries no fields, so any non-null value maps to an empty JSON object.
   */
  public static JSONObject toJsObject(NullParams paramNullParams)
  {
    JSONObject localJSONObject;
    if (paramNullParams == null)
      localJSONObject = null;
    else
      localJSONObject = new JSONObject();
    return localJSONObject;
  }

  public static NullParams toNullParams(JSONObject paramJSONObject)
  {
    NullParams localNullParams;
    if (paramJSONObject == null)
      localNullParams = null;
    else
      localNullParams = new NullParams();
    return localNullParams;
  }
}
