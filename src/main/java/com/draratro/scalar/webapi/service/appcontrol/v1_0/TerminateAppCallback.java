/*
 * Callback whose returnCb takes no arguments and so carries no data.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;

public interface TerminateAppCallback extends CallbackHandler {
    public void returnCb();
}
