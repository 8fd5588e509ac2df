/*
 * Declares getAudioDelay as a Service request taking only a GetAudioDelayCallback and returning an
 * int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface GetAudioDelay extends Service
{
  public abstract int getAudioDelay(GetAudioDelayCallback getAudioDelayCallback);
}
