/*
 * Declares a Service operation that takes a StopPlayingOption together with a
 * StopPlayingContentCallback and returns an int to the caller.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StopPlayingOption;

public interface StopPlayingContent extends Service {
    int stopPlayingContent(StopPlayingOption stopPlayingOption, StopPlayingContentCallback stopPlayingContentCallback);
}
