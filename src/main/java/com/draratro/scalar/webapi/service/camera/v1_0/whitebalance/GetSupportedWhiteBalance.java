/*
 * A lone Service operation: callback in, int out, with no other request parameters.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.whitebalance;

import com.draratro.mexi.webapi.Service;

public abstract interface GetSupportedWhiteBalance
  extends Service
{
  public abstract int getSupportedWhiteBalance(GetSupportedWhiteBalanceCallback callback);
}
