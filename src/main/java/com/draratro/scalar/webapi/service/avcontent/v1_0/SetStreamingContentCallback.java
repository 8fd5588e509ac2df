/*
 * Declares returnCb as the one method callers implement here; it receives the StreamingURL object
 * when setStreamingContent comes back.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingURL;

/**
 * Receives the result of setStreamingContent.
 */
public interface SetStreamingContentCallback extends CallbackHandler {

    void returnCb(StreamingURL streamingURL);
}
