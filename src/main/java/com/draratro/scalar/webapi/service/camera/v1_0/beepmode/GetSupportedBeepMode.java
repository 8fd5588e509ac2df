/*
 * Service whose only method takes a GetSupportedBeepModeCallback, with no parameters, and returns
 * an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.beepmode;

import com.draratro.mexi.webapi.Service;

public interface GetSupportedBeepMode extends Service {
    int getSupportedBeepMode(GetSupportedBeepModeCallback result);
}
