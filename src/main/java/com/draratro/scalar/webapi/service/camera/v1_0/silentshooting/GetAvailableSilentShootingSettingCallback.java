/*
 * Extends CallbackHandler with a returnCb method whose one argument is a
 * SilentShootingSettingAvailableParams object passed to the implementer.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.silentshooting;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SilentShootingSettingAvailableParams;

public interface GetAvailableSilentShootingSettingCallback extends CallbackHandler {
    void returnCb(SilentShootingSettingAvailableParams params);
}
