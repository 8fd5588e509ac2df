/*
 * A property callback whose four methods all do nothing, covering both read and write results.
 * Camera passes it when it reads the CameraApplication property, so neither the latest value, its
 * candidates nor any error reaches other code.
 */
package com.draratro.playmemories.mobile.camera;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public final class EmptyPropertyKeyCallback implements IPropertyKeyCallback {

    @Override
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey propertyKey, final IPropertyValue latestValue, final IPropertyValue[] candidates) {
    }

    @Override
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode) {
    }

    @Override
    public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey propertyKey, final IPropertyValue newValue) {
    }

    @Override
    public final void setValueFailed(final BaseCamera camera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode) {
    }
}
