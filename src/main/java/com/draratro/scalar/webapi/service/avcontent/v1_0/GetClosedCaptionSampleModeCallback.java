/*
 * Callback for getClosedCaptionSampleMode; returnCb receives one ClosedCaptionSampleMode object
 * per response.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ClosedCaptionSampleMode;

public abstract interface GetClosedCaptionSampleModeCallback extends Callbacks
{
  public abstract void returnCb(ClosedCaptionSampleMode closedCaptionSampleMode);
}
