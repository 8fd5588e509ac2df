/*
 * Declares one Service operation whose only argument is a callback object; the call itself returns
 * an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem;

import com.draratro.mexi.webapi.Service;

public interface GetAvailableTvColorSystem extends Service
{
  public abstract int getAvailableTvColorSystem(GetAvailableTvColorSystemCallback callback);
}
