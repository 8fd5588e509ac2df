/*
 * Declares a single service method that accepts a GetAvailableFNumberCallback and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.fnumber;

public abstract interface GetAvailableFNumber
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getAvailableFNumber(GetAvailableFNumberCallback callback);
}
