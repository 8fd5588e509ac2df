package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.PostalCode;

/**
 * GetPostalCodeCallback callback.
 */
public interface GetPostalCodeCallback extends Callbacks {

    /**
     * returnCb:(response callback)
     *
     * @param postalCode
     *            The current postal code setting.
     */
    public void returnCb(PostalCode postalCode);
}
