/*
 * Callback contract whose returnCb delivers the current wireless flash setting as a single
 * WirelessFlashSettingParams object, not as separate arguments.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WirelessFlashSettingParams;

/**
 * Receives the result of getWirelessFlashSetting.
 */
public interface GetWirelessFlashSettingCallback extends CallbackHandler {

    void returnCb(WirelessFlashSettingParams wirelessFlashSettingParams);
}
