/*
 * Declares a Service whose one method takes a callback and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.selftimer;

import com.draratro.mexi.webapi.Service;

public interface GetSupportedSelfTimer extends Service {
    public int getSupportedSelfTimer(GetSupportedSelfTimerCallback callback);
}
