/*
 * Notification handler registered through NotifyPlayingContentInfo.setPlayingContentInfoHandler;
 * onNotify takes one PlayingContentInfoNotification. The interface is package-private, so only
 * types in this package can implement it.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.NotificationHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.PlayingContentInfoNotification;

interface PlayingContentInfoHandler extends NotificationHandler {

    /**
     * PlayingContentInfoHandler.
     *
     * @param playingInfoNotification
     *            Object of {@link PlayingContentInfoNotification}
     */
    void onNotify(PlayingContentInfoNotification playingInfoNotification);
}
