/*
 * Callback whose single returnCb hands the handler a DeveloperKey struct.
 */
package com.draratro.scalar.webapi.service.accesscontrol.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct.DeveloperKey;

public interface ActEnableMethodsCallback extends CallbackHandler {
    public void returnCb(DeveloperKey dg);
}
