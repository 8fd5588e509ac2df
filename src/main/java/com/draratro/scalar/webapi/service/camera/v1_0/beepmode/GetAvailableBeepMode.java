/*
 * Service whose only method takes a GetAvailableBeepModeCallback, with no parameters, and returns
 * an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.beepmode;

import com.draratro.mexi.webapi.Service;

public interface GetAvailableBeepMode extends Service {
    int getAvailableBeepMode(GetAvailableBeepModeCallback result);
}
