/*
 * Package-private notification handler whose onNotify receives one PlaybackFunction per
 * notification, the same type GetAvailablePlaybackFunctionCallback receives as an array.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.NotificationHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.PlaybackFunction;

abstract interface AvailablePlaybackFunctionHandler extends NotificationHandler
{
  public abstract void onNotify(PlaybackFunction playbackFunction);
}
