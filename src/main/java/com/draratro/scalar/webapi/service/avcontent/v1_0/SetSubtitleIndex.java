/*
 * Declares a Service operation that takes a SubtitleIndex and a SetSubtitleIndexCallback and
 * returns an int to the caller.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.SubtitleIndex;

public interface SetSubtitleIndex extends Service {
    int setSubtitleIndex(SubtitleIndex subtitleIndex, SetSubtitleIndexCallback setSubtitleIndexCallback);
}
