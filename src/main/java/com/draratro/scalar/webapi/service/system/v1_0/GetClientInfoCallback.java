/*
 * A callback contract extending CallbackHandler whose returnCb receives an array of ClientInfo
 * rather than a single entry.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.ClientInfo;

/**
 * Receives the result of getClientInfo.
 */
public interface GetClientInfoCallback extends CallbackHandler {

    void returnCb(ClientInfo[] clientInfo);
}
