/*
 * Callback whose returnCb takes a PlayingContentInfo from the v1_1 common struct package, not the
 * v1_0 class of that name.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.PlayingContentInfo;

public interface GetPlayingContentInfoCallback extends Callbacks {
    void returnCb(PlayingContentInfo playingContentInfo);
}
