/*
 * Callback for getCurrentExternalInputsStatus; returnCb receives an array of ExternalInput, one
 * per reported input.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ExternalInput;

public abstract interface GetCurrentExternalInputsStatusCallback extends Callbacks
{
  public abstract void returnCb(ExternalInput[] externalInputs);
}
