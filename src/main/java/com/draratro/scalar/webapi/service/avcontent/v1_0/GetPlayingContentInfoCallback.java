/*
 * Callback type passed to GetPlayingContentInfo.getPlayingContentInfo as its only argument;
 * returnCb takes a single PlayingContentInfo value, not an array.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.PlayingContentInfo;

public interface GetPlayingContentInfoCallback extends Callbacks {

    /**
     * GetPlayingContentInfoCallback.
     *
     * @param content
     *            {@link PlayingContentInfo}
     */
    void returnCb(PlayingContentInfo content);
}
