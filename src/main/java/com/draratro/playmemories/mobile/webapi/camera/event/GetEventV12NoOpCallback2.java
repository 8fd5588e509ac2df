/*
 * Property-key callback with four empty methods that behaves the same as GetEventV12NoOpCallback1.
 * Each get or set result, whether success or failure, is ignored.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public final class GetEventV12NoOpCallback2 implements IPropertyKeyCallback {
    /**
     * Failed reads are swallowed, and the camera, key and error code go unused.
     */
    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode code) {
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue newValue, final IPropertyValue[] candidate) {
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback
    public final void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode code) {
    }

    /**
     * A successful write triggers nothing here; the new value is neither stored nor forwarded.
     */
    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback
    public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue newValue) {
    }
}
