/*
 * Declares a Service operation that takes a PlayTvContent and a SetPlayTvContentCallback and
 * returns an int to the caller.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.PlayTvContent;

public interface SetPlayTvContent extends Service {
    int setPlayTvContent(PlayTvContent playTvContent, SetPlayTvContentCallback setPlayTvContentCallback);
}
