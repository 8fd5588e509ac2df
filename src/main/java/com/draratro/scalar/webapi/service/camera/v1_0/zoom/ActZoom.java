/*
 * Service call taking two strings, direction first and movement second, before the callback;
 * returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.zoom;

import com.draratro.mexi.webapi.Service;

public abstract interface ActZoom
  extends Service
{
  public abstract int actZoom(String direction, String movement, ActZoomCallback callback);
}
