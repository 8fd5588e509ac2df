/*
 * The setter takes a plain String rather than a params struct, plus a callback.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.beepmode;

import com.draratro.mexi.webapi.Service;

public interface SetBeepMode extends Service {
    int setBeepMode(String source, SetBeepModeCallback result);
}
