/*
 * Declares a Service operation that takes a PlayChapter and a SetPlayChapterCallback and returns
 * an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.PlayChapter;

public interface SetPlayChapter extends Service {
    int setPlayChapter(PlayChapter playChapter, SetPlayChapterCallback setPlayChapterCallback);
}
