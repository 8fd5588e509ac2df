/*
 * Declares getEditingInfo as a Service request taking a GetEditingInfoCallback and returning an
 * int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface GetEditingInfo extends Service
{
  public abstract int getEditingInfo(GetEditingInfoCallback getEditingInfoCallback);
}
