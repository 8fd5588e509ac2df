/*
 * An annotation that tags a type with one ClassMeta$ClassType, given as its single value element.
 */
package com.draratro.mexi.webapi.annotation;

public abstract @interface ClassMeta
{
  public abstract ClassMeta$ClassType value();
}
