/*
 * Service contract with one method taking a callback and returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.whitebalance;

import com.draratro.mexi.webapi.Service;

public abstract interface GetWhiteBalance
  extends Service
{
  public abstract int getWhiteBalance(GetWhiteBalanceCallback callback);
}
