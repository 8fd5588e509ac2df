/*
 * Callback for getAudioOutputTarget; returnCb receives a single AudioPort naming the current
 * output.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.AudioPort;

public abstract interface GetAudioOutputTargetCallback extends Callbacks
{
  public abstract void returnCb(AudioPort audioPort);
}
