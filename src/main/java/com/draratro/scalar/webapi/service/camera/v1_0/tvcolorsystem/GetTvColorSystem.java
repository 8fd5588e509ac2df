/*
 * Service contract with one method that takes only a callback and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem;

import com.draratro.mexi.webapi.Service;

public interface GetTvColorSystem extends Service
{
  public abstract int getTvColorSystem(GetTvColorSystemCallback callback);
}
