/*
 * Gives a second IPropertyKeyCallback whose get and set handlers, for success and failure, have
 * empty bodies, so any value or error code passed in is discarded.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

/**
 * Its method bodies match EmptyPropertyKeyCallback line for line; with no fields, separate
 * instances behave identically.
 */
public final class EmptyPropertyKeyCallback2 implements IPropertyKeyCallback
{
    @Override
    public final void getValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode enumErrorCode) {
    }

    @Override
    public final void getValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue, IPropertyValue[] iPropertyValueArr) {
    }

    @Override
    public final void setValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode enumErrorCode) {
    }

    /**
     * A successful set is ignored too, including the value that was applied.
     */
    @Override
    public final void setValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue) {
    }
}
