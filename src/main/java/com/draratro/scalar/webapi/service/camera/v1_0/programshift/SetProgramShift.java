/*
 * Declares a Service whose one method takes an int value and a callback, returning an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.programshift;

import com.draratro.mexi.webapi.Service;

public interface SetProgramShift extends Service {
    public int setProgramShift(int programShift, SetProgramShiftCallback callback);
}
