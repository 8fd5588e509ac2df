/*
 * A single Service operation with no request data, just a callback argument, and an int return
 * value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem;

import com.draratro.mexi.webapi.Service;

public interface GetSupportedTvColorSystem extends Service
{
  public abstract int getSupportedTvColorSystem(GetSupportedTvColorSystemCallback callback);
}
