/*
 * Declares getAudioOutputTarget as a Service request taking a GetAudioOutputTargetCallback and
 * returning an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface GetAudioOutputTarget extends Service
{
  public abstract int getAudioOutputTarget(GetAudioOutputTargetCallback getAudioOutputTargetCallback);
}
