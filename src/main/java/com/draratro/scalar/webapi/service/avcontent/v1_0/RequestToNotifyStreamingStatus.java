package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.Polling;

/**
 * Interface for method requestToNotifyStreamingStatus
 * <pre>Receive regular message about the streaming status of the camera.</pre>
 * <pre>Version:1.0</pre>
 */
public interface RequestToNotifyStreamingStatus extends Service {

    /**
     * Receive regular message about the streaming status of the camera.
     * (Version 1.0)
     * @param type
     *            Required:true
     * @param callback
     *            Implementation of {@link RequestToNotifyStreamingStatusCallback}
     */
    int requestToNotifyStreamingStatus(final Polling type, RequestToNotifyStreamingStatusCallback callback);

}
