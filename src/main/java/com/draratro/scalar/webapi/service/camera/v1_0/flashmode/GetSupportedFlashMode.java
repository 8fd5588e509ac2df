/*
 * Single-method service contract: pass a GetSupportedFlashModeCallback and receive an int back.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.flashmode;

public abstract interface GetSupportedFlashMode
  extends com.draratro.mexi.webapi.Service
{
  public abstract int getSupportedFlashMode(GetSupportedFlashModeCallback callback);
}
