package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.SystemSupportedFunction;

/**
 * GetSystemSupportedFunctionCallback callback
 */
public interface GetSystemSupportedFunctionCallback extends Callbacks {

    /**
     * returnCb:(response callback)
     * 
     * @param function
     *            The list of all supported features.
     */
    public void returnCb(SystemSupportedFunction[] function);
}
