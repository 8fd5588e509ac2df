/*
 * Declares getCheckedResult as a Service request taking a GetCheckedResultCallback and returning
 * an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface GetCheckedResult extends Service
{
  public abstract int getCheckedResult(GetCheckedResultCallback getCheckedResultCallback);
}
