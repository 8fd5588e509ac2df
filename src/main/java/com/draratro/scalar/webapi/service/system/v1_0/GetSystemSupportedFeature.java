package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.SystemSupportedFeatureName;

/**
 * GetSystemSupportedFeature interface
 */
public interface GetSystemSupportedFeature extends Service {

    /**
     * getSystemSupportedFeature:(request to execute web api)
     */
    public int getSystemSupportedFeature(SystemSupportedFeatureName feature,
            GetSystemSupportedFeatureCallback callback);

}
