/*
 * Service operation that carries no request data; the implementer receives only the callback and
 * returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.whitebalance;

import com.draratro.mexi.webapi.Service;

public abstract interface ActWhiteBalanceOnePushCustom
  extends Service
{
  public abstract int actWhiteBalanceOnePushCustom(ActWhiteBalanceOnePushCustomCallback callback);
}
