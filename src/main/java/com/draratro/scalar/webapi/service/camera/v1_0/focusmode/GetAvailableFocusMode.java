/*
 * Declares a single service method that accepts a GetAvailableFocusModeCallback and returns an
 * int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.focusmode;

public abstract interface GetAvailableFocusMode
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getAvailableFocusMode(GetAvailableFocusModeCallback callback);
}
