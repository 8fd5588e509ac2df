/*
 * Declares a Service whose one method takes an int value and a callback, returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.selftimer;

import com.draratro.mexi.webapi.Service;

public interface SetSelfTimer extends Service {
    public int setSelfTimer(int selfTimer, SetSelfTimerCallback callback);
}
