/*
 * One-method service contract taking a GetFNumberCallback and returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.fnumber;

public abstract interface GetFNumber
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getFNumber(GetFNumberCallback callback);
}
