/*
 * One Service operation with no request fields; the caller hands over only a callback and gets an
 * int back.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction;

import com.draratro.mexi.webapi.Service;

public abstract interface GetAvailableWindNoiseReduction
  extends Service
{
  public abstract int getAvailableWindNoiseReduction(GetAvailableWindNoiseReductionCallback callback);
}
