/*
 * Declares a Service whose one method takes a callback and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.selftimer;

import com.draratro.mexi.webapi.Service;

public interface GetAvailableSelfTimer extends Service {
    public int getAvailableSelfTimer(GetAvailableSelfTimerCallback callback);
}
