/*
 * Service call that passes a mode string, a boolean flag and an int value, then the callback,
 * returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.whitebalance;

import com.draratro.mexi.webapi.Service;

public abstract interface SetWhiteBalance
  extends Service
{
  public abstract int setWhiteBalance(String mode, boolean enabled, int value, SetWhiteBalanceCallback callback);
}
