/*
 * Declares stopPlayingContent, taking a StopPlayingOption from the v1_1 struct package and a
 * StopPlayingContentCallback; the method returns an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.StopPlayingOption;

public interface StopPlayingContent extends Service {
    int stopPlayingContent(StopPlayingOption stopPlayingOption, StopPlayingContentCallback stopPlayingContentCallback);
}
