/*
 * A mutable data holder with a single enabled flag, which is false after construction.
 */
package com.draratro.mexi.webapi;

public class NotificationRequest
{
  public boolean enabled;

  public NotificationRequest()
  {
  }
}
