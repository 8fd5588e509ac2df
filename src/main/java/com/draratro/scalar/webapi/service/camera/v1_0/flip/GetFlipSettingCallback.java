/*
 * CallbackHandler subtype with one returnCb that passes a single FlipSettingParams object to the
 * implementing class.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.flip;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingParams;

public interface GetFlipSettingCallback extends CallbackHandler {

    /** get flip setting. */
    void returnCb(FlipSettingParams result);

}
