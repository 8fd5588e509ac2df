/*
 * Declares one Service method that accepts just a callback argument and gives back an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.whitebalance;

import com.draratro.mexi.webapi.Service;

public abstract interface GetAvailableWhiteBalance
  extends Service
{
  public abstract int getAvailableWhiteBalance(GetAvailableWhiteBalanceCallback callback);
}
