/*
 * Declares a Service operation that takes a StreamingContentInfo together with a
 * SetStreamingContentCallback and returns an int to the caller.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingContentInfo;

public interface SetStreamingContent extends Service {
    int setStreamingContent(StreamingContentInfo streamingContentInfo, SetStreamingContentCallback setStreamingContentCallback);
}
