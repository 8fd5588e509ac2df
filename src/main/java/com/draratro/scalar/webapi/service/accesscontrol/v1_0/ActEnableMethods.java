package com.draratro.scalar.webapi.service.accesscontrol.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct.DeveloperInfo;

/**
 * Sends actEnableMethods; the answer goes to the callback.
 */
public interface ActEnableMethods extends Service {
    public int actEnableMethods(DeveloperInfo developerInfo, ActEnableMethodsCallback callback);
}
