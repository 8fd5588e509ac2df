/*
 * Declares checkEditing as a Service request taking a CheckEditingCallback and returning an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface CheckEditing extends Service
{
  public abstract int checkEditing(CheckEditingCallback checkEditingCallback);
}
