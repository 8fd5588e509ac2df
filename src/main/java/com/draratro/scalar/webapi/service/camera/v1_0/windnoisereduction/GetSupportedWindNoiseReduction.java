/*
 * Declares a single Service method whose sole argument is a callback object and whose return type
 * is int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction;

import com.draratro.mexi.webapi.Service;

public abstract interface GetSupportedWindNoiseReduction
  extends Service
{
  public abstract int getSupportedWindNoiseReduction(GetSupportedWindNoiseReductionCallback callback);
}
