/*
 * Declares only returnCb on CallbackHandler; it takes one FlipSettingSupportedParams, so all
 * returned data travels inside that struct.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.flip;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingSupportedParams;

public interface GetSupportedFlipSettingCallback extends CallbackHandler {

    /** get supported flip setting. */
    void returnCb(FlipSettingSupportedParams result);

}
