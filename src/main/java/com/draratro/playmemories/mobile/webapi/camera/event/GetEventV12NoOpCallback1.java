/*
 * Property-key callback whose four methods all have empty bodies, so every get or set outcome,
 * success or failure, is dropped without side effects.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public final class GetEventV12NoOpCallback1 implements IPropertyKeyCallback {
    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode code) {
    }

    /**
     * The new value and the candidate array are neither read nor kept, so a caller that needs the
     * fetched value must use another callback.
     */
    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue newValue, final IPropertyValue[] candidate) {
    }

    /**
     * The error code is discarded: nothing is logged, rethrown or recorded, so a failed set leaves
     * no trace through this object.
     */
    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback
    public final void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode code) {
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback
    public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue newValue) {
    }
}
