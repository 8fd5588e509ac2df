/*
 * One-method service contract taking a GetFocusModeCallback and returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.focusmode;

public abstract interface GetFocusMode
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getFocusMode(GetFocusModeCallback callback);
}
