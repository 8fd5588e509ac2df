/*
 * Lists the four kinds of method that a MethodMeta annotation can record.
 */
package com.draratro.mexi.webapi.annotation;

public enum MethodMeta$MethodType
{
  API, CALLBACK, NOTIFICATION, HANDLER_SETTER;

  private MethodMeta$MethodType()
  {
  }
}
