/*
 * Gives each IPropertyKeyCallback method an empty body. A property get or set started with this
 * callback completes with no reaction: returned values, default arrays and error codes are all
 * ignored, whether the request succeeds or fails.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

/**
 * Holds no fields, so a single instance can be reused for any number of property requests, in any
 * order, without carrying anything from one result to the next.
 */
public final class GetEventV16NoOpCallback2 implements IPropertyKeyCallback {
    @Override
    public final void getValueFailed(BaseCamera camera, IPropertyKey property, EnumErrorCode errorCode) {
    }

    @Override
    public final void getValueSucceeded(BaseCamera camera, IPropertyKey property, IPropertyValue data, IPropertyValue[] defaultArray) {
    }

    @Override
    public final void setValueFailed(BaseCamera camera, IPropertyKey property, EnumErrorCode errorCode) {
    }

    @Override
    public final void setValueSucceeded(BaseCamera camera, IPropertyKey property, IPropertyValue value) {
    }
}
