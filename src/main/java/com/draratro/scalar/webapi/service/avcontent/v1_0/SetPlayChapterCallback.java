/*
 * A Callbacks subtype whose single returnCb method receives a PlayingChapter, so the result
 * carries data.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.PlayingChapter;

public interface SetPlayChapterCallback extends Callbacks {
    void returnCb(PlayingChapter playingChapter);
}
