/*
 * An IPropertyKeyCallback whose get and set methods, for both success and failure, all have empty
 * bodies, so every result sent to it is dropped and none of its arguments is read.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public final class EmptyPropertyKeyCallback1 implements IPropertyKeyCallback {
    /**
     * A failed read is ignored; errorCode is neither stored nor rethrown.
     */
    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode errorCode) {
    }

    /**
     * A failed write is ignored too, so callers get no error signal from this callback.
     */
    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback
    public final void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode errorCode) {
    }

    /**
     * Neither the value nor the candidates array is read, so null for either causes no exception
     * here.
     */
    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue propertyValue, final IPropertyValue[] candidates) {
    }

    /**
     * A completed write is ignored; the applied candidate is not kept.
     */
    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback
    public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue candidate) {
    }
}
