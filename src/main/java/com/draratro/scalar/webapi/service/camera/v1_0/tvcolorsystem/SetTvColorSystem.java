/*
 * One Service operation that sends a TvColorSystemParams struct together with a callback object,
 * returning an int from the call itself.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemParams;

public abstract interface SetTvColorSystem
  extends Service
{
  public abstract int setTvColorSystem(TvColorSystemParams params, SetTvColorSystemCallback callback);
}
