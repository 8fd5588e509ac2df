/*
 * Declares a Service with a single method taking a callback and returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.recmode;

import com.draratro.mexi.webapi.Service;

public interface StartRecMode extends Service {
    public int startRecMode(StartRecModeCallback callback);
}
