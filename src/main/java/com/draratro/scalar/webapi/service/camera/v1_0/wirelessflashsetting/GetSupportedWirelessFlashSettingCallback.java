/*
 * Callback contract whose single returnCb delivers the supported wireless flash setting answer
 * packed in one WirelessFlashSettingSupportedParams object rather than separate arguments.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WirelessFlashSettingSupportedParams;

/**
 * Receives the result of getSupportedWirelessFlashSetting.
 */
public interface GetSupportedWirelessFlashSettingCallback extends CallbackHandler {

    void returnCb(WirelessFlashSettingSupportedParams wirelessFlashSettingSupportedParams);
}
