/*
 * A callback contract extending CallbackHandler whose returnCb receives one
 * CurrentAccessPointInfoParams, a type distinct from the AccessPointInfoParams struct.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.CurrentAccessPointInfoParams;

/**
 * Receives the result of getAccessPointInfo.
 */
public interface GetAccessPointInfoCallback extends CallbackHandler {

    void returnCb(CurrentAccessPointInfoParams currentAccessPointParam);
}
