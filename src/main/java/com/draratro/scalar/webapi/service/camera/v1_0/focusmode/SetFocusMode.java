/*
 * Declares one service method taking a mode String and a SetFocusModeCallback, returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.focusmode;

public abstract interface SetFocusMode
  extends com.draratro.mexi.webapi.Service
{
  public abstract int setFocusMode(String mode, SetFocusModeCallback callback);
}
