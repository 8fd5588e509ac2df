/*
 * Callback contract whose single returnCb delivers the available wireless flash setting answer
 * packed in one WirelessFlashSettingAvailableParams object rather than separate arguments.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WirelessFlashSettingAvailableParams;

/**
 * Receives the result of getAvailableWirelessFlashSetting.
 */
public interface GetAvailableWirelessFlashSettingCallback extends CallbackHandler {

    void returnCb(WirelessFlashSettingAvailableParams wirelessFlashSettingAvailableParams);
}
