/*
 * Declares getClosedCaptionMode as a Service request taking a GetClosedCaptionModeCallback and
 * returning an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface GetClosedCaptionMode extends Service
{
  public abstract int getClosedCaptionMode(GetClosedCaptionModeCallback getClosedCaptionModeCallback);
}
