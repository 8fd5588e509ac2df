/*
 * Declares cancelEditing as a Service request taking a CancelEditingCallback and returning an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface CancelEditing extends Service
{
  public abstract int cancelEditing(CancelEditingCallback cancelEditingCallback);
}
