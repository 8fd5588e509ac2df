/*
 * Callback whose returnCb receives an array of Application structs.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.Application;

public interface GetApplicationListCallback extends CallbackHandler {
    public void returnCb(Application[] application);
}
