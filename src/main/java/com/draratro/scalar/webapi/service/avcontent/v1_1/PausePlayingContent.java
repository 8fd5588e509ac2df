/*
 * Declares pausePlayingContent, taking an Output argument and a PausePlayingContentCallback, and
 * returning an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.Output;

public interface PausePlayingContent extends Service {
    int pausePlayingContent(Output output, PausePlayingContentCallback pausePlayingContentCallback);
}
