/*
 * The callback handed to GetRegistry.getRegistry, which receives one GetRegistryData object.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.GetRegistryData;

public interface GetRegistryCallback extends Callbacks {
    public void returnCb(GetRegistryData registry);
}
