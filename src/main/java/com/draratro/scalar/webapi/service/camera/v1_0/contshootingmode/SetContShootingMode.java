/*
 * Declares one service method that takes a ContShootingModeParams value plus a
 * SetContShootingModeCallback and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode;

import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeParams;

public abstract interface SetContShootingMode
  extends com.draratro.mexi.webapi.Service
{
  public abstract int setContShootingMode(ContShootingModeParams params, SetContShootingModeCallback callback);
}
