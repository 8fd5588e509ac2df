/*
 * Declares one service method taking a mode String and a SetFlashModeCallback, returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.flashmode;

public abstract interface SetFlashMode
  extends com.draratro.mexi.webapi.Service
{
  public abstract int setFlashMode(String mode, SetFlashModeCallback callback);
}
