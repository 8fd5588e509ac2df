/*
 * Callback for getClosedCaptionMode; returnCb receives a single ClosedCaptionModeInfo rather than
 * a list of modes.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ClosedCaptionModeInfo;

public abstract interface GetClosedCaptionModeCallback extends Callbacks
{
  public abstract void returnCb(ClosedCaptionModeInfo closedCaptionModeInfo);
}
