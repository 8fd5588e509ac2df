/*
 * Declares returnCb as the one method callers implement here; it receives the StreamingStatus
 * object from a requestToNotifyStreamingStatus call.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingStatus;

/**
 * Receives the result of requestToNotifyStreamingStatus.
 */
public interface RequestToNotifyStreamingStatusCallback extends CallbackHandler {

    void returnCb(StreamingStatus streamingStatus);
}
