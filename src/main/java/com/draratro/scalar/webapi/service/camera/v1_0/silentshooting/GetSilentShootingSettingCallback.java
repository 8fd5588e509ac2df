/*
 * Extends CallbackHandler with one returnCb method that takes a SilentShootingSettingParams object
 * as its only value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.silentshooting;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SilentShootingSettingParams;

public interface GetSilentShootingSettingCallback extends CallbackHandler {
    void returnCb(SilentShootingSettingParams params);
}
