/*
 * Declares getAvailablePlaybackFunction, which takes an Output selecting what to query and a
 * callback that receives PlaybackFunction entries, returning an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.Output;

public abstract interface GetAvailablePlaybackFunction extends Service
{
  public abstract int getAvailablePlaybackFunction(Output output, GetAvailablePlaybackFunctionCallback getAvailablePlaybackFunctionCallback);
}
