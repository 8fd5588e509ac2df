/*
 * Declares the actEditing request as a Service method that takes an ActEditingCallback and returns
 * an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface ActEditing extends Service
{
  public abstract int actEditing(ActEditingCallback actEditingCallback);
}
