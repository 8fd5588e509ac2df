/*
 * Callback for getAvailablePlaybackFunction; returnCb receives an array of PlaybackFunction, so
 * one call can report several functions.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.PlaybackFunction;

public abstract interface GetAvailablePlaybackFunctionCallback extends Callbacks
{
  public abstract void returnCb(PlaybackFunction[] playbackFunctions);
}
