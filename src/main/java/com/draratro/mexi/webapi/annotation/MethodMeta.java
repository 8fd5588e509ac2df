/*
 * An annotation that records a method name and a MethodMeta$MethodType; neither element has a
 * default.
 */
package com.draratro.mexi.webapi.annotation;

public abstract @interface MethodMeta
{
  public abstract String methodName();

  public abstract MethodMeta$MethodType value();
}
