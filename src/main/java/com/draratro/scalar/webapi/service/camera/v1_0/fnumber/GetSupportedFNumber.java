/*
 * Single-method service contract: pass a GetSupportedFNumberCallback and receive an int back.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.fnumber;

public abstract interface GetSupportedFNumber
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getSupportedFNumber(GetSupportedFNumberCallback callback);
}
