/*
 * Declares a Service operation that takes only a StopStreamingCallback and returns an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

public interface StopStreaming extends Service {
    int stopStreaming(StopStreamingCallback stopStreamingCallback);
}
