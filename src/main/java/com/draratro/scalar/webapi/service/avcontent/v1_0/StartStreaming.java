/*
 * Declares a Service operation that takes only a StartStreamingCallback and returns an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

public interface StartStreaming extends Service {
    int startStreaming(StartStreamingCallback startStreamingCallback);
}
