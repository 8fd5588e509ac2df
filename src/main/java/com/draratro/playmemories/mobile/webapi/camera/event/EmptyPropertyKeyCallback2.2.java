package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

/**
 * Behaves the same as EmptyPropertyKeyCallback1: all four methods do nothing, and errors passed to
 * them are lost.
 */
public final class EmptyPropertyKeyCallback2 implements IPropertyKeyCallback {
    @Override
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue propertyValue, final IPropertyValue[] candidates) {
    }

    @Override
    public final void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode errorCode) {
    }

    @Override
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode errorCode) {
    }

    @Override
    public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue candidate) {
    }
}
