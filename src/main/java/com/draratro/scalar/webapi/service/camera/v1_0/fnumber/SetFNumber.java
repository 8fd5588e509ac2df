/*
 * One service method taking an fNumber String and a SetFNumberCallback, returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.fnumber;

public abstract interface SetFNumber
  extends com.draratro.mexi.webapi.Service
{
  public abstract int setFNumber(String fNumber, SetFNumberCallback callback);
}
