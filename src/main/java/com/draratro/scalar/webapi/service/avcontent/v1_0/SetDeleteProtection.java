package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.DeleteProtection;

/**
 * Interface for method setDeleteProtection
 * <pre>setDeleteProtection</pre>
 * <pre>Version:1.0</pre>
 */
public interface SetDeleteProtection extends Service {

    /**
     * setDeleteProtection
     * (Version 1.0)
     * @param setting
     *            Required:true
     * @param callback
     *            Implementation of {@link SetDeleteProtectionCallback}
     */
    int setDeleteProtection(final DeleteProtection setting, SetDeleteProtectionCallback callback);

}
