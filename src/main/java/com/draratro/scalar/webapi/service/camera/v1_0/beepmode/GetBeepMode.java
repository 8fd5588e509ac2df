/*
 * Service whose only method takes a GetBeepModeCallback and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.beepmode;

import com.draratro.mexi.webapi.Service;

public interface GetBeepMode extends Service {
    int getBeepMode(GetBeepModeCallback result);
}
