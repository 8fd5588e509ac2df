/*
 * Another property-key callback whose four methods have empty bodies. A get or set that reports
 * through it produces no observable effect from this class.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public final class GetEventV15$2 implements IPropertyKeyCallback {

    public GetEventV15$2() {
    }

    public final void getValueFailed(BaseCamera camera, IPropertyKey key,
            EnumErrorCode code) {
    }

    /**
     * Both the single value and the value array are ignored, so this callback stores nothing from
     * a successful read.
     */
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
