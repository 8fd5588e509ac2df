/*
 * A callback contract extending CallbackHandler whose returnCb receives the settings as an array
 * of AppSpecificSettingsInfo rather than a single object.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsInfo;

/**
 * Receives the result of getAppSpecificSettings.
 */
public interface GetAppSpecificSettingsCallback extends CallbackHandler {

    void returnCb(AppSpecificSettingsInfo[] settings);
}
