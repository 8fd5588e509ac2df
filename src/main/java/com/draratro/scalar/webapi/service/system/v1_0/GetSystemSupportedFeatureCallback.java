package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.SystemSupportedFeature;

/**
 * GetSystemSupportedFeatureCallback callback
 */
public interface GetSystemSupportedFeatureCallback extends Callbacks {

    /**
     * returnCb:(response callback)
     */
    public void returnCb(SystemSupportedFeature[] value);

}
