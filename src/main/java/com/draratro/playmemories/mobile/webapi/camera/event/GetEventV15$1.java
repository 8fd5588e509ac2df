/*
 * Implements the property-key callback with four empty handlers. Passing an instance to a property
 * get or set discards the camera, key, values and error code that come back.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public final class GetEventV15$1 implements IPropertyKeyCallback {

    public GetEventV15$1() {
    }

    /**
     * Failures are dropped too; nothing here records or rethrows the error code.
     */
    public final void getValueFailed(BaseCamera camera, IPropertyKey key,
            EnumErrorCode code) {
    }

    public final void getValueSucceeded(BaseCamera camera, IPropertyKey key,
            IPropertyValue value, IPropertyValue[] values) {
    }

    public final void setValueFailed(BaseCamera camera, IPropertyKey key,
            EnumErrorCode code) {
    }

    public final void setValueSucceeded(BaseCamera camera, IPropertyKey key,
            IPropertyValue value) {
    }
}
