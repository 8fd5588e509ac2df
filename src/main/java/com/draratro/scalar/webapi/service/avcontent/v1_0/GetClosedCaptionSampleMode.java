/*
 * Declares getClosedCaptionSampleMode as a Service request taking only its callback and returning
 * an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface GetClosedCaptionSampleMode extends Service
{
  public abstract int getClosedCaptionSampleMode(GetClosedCaptionSampleModeCallback getClosedCaptionSampleModeCallback);
}
