package com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of setWirelessFlashSetting; returnCb carries no value, only that the call came back.
 */
public interface SetWirelessFlashSettingCallback extends CallbackHandler {

    void returnCb();
}
