/*
 * Service contract holding one method that takes just a callback and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction;

import com.draratro.mexi.webapi.Service;

public abstract interface GetWindNoiseReduction
  extends Service
{
  public abstract int getWindNoiseReduction(GetWindNoiseReductionCallback callback);
}
