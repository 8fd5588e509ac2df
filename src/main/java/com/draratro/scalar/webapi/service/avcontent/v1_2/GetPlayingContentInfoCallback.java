/*
 * Receives the playing content response as an array of PlayingContentInfo records.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_2;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct.PlayingContentInfo;

public interface GetPlayingContentInfoCallback extends Callbacks {
    void returnCb(PlayingContentInfo[] in0);
}
