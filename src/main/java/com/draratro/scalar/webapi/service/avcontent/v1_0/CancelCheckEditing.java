/*
 * Declares cancelCheckEditing as a Service request that takes only a CancelCheckEditingCallback
 * and returns an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface CancelCheckEditing extends Service
{
  public abstract int cancelCheckEditing(CancelCheckEditingCallback cancelCheckEditingCallback);
}
