/*
 * A callback contract extending CallbackHandler whose returnCb receives an array of
 * AppSpecificSettingsResponse objects rather than a single response.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsResponse;

/**
 * Receives the result of setAppSpecificSettings.
 */
public interface SetAppSpecificSettingsCallback extends CallbackHandler {

    void returnCb(AppSpecificSettingsResponse[] responses);
}
