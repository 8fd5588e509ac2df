/*
 * Single-method service contract: pass a GetSupportedFocusModeCallback and receive an int back.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.focusmode;

public abstract interface GetSupportedFocusMode
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getSupportedFocusMode(GetSupportedFocusModeCallback callback);
}
