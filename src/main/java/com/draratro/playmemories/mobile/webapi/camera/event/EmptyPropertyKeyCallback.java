/*
 * Supplies an IPropertyKeyCallback whose four get and set result handlers all do nothing, so a
 * caller that must pass a callback can ignore every result and error.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

/**
 * Has no fields and no state, so one instance can serve any number of calls; it keeps none of the
 * camera, key or values it is handed.
 */
public final class EmptyPropertyKeyCallback implements IPropertyKeyCallback
{
    /**
     * A failed read is dropped here, and the error code is not kept or logged.
     */
    @Override
    public final void getValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode enumErrorCode) {
    }

    @Override
    public final void getValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue, IPropertyValue[] iPropertyValueArr) {
    }

    @Override
    public final void setValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode enumErrorCode) {
    }

    @Override
    public final void setValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue) {
    }
}
