/*
 * Declares the registry request; its result arrives through GetRegistryCallback.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

public interface GetRegistry extends Service {

    public int getRegistry(GetRegistryCallback callback);

}
