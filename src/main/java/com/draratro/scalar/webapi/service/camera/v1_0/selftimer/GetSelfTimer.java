/*
 * Declares a Service with a single method taking a callback and returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.selftimer;

import com.draratro.mexi.webapi.Service;

public interface GetSelfTimer extends Service {
    public int getSelfTimer(GetSelfTimerCallback callback);
}
