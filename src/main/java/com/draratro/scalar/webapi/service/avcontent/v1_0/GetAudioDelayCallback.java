/*
 * Callback for getAudioDelay; returnCb receives one AudioDelay object, not an array.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.AudioDelay;

public abstract interface GetAudioDelayCallback extends Callbacks
{
  public abstract void returnCb(AudioDelay audioDelay);
}
