/*
 * A callback contract extending CallbackHandler whose returnCb receives one AppSpecificEventParams
 * object as the answer to the notify request.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventParams;

/**
 * Receives the result of requestToNotifyAppSpecificEvent.
 */
public interface RequestToNotifyAppSpecificEventCallback extends CallbackHandler {

    void returnCb(AppSpecificEventParams appSpecificEventParams);
}
