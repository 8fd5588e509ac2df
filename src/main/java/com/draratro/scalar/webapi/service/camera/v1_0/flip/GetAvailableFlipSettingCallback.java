/*
 * Extends CallbackHandler with a returnCb whose only argument is a FlipSettingAvailableParams
 * struct imported from the common struct package.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.flip;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingAvailableParams;

public interface GetAvailableFlipSettingCallback extends CallbackHandler {

    /** get available flip setting. */
    void returnCb(FlipSettingAvailableParams result);

}
