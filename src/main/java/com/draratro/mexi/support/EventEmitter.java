/*
 * A serializable callback that receives an event kind and a text message through its single emit
 * method.
 */
package com.draratro.mexi.support;

import java.io.Serializable;

public interface EventEmitter extends Serializable
{
  public abstract void emit(EventEmitter$Event event, String message);
}
