/*
 * Implements every IPropertyKeyCallback method as a no-op, for callers that must pass a per-camera
 * callback but do not need the individual replies.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

/**
 * Keeps no state, so one instance can serve any number of requests at once.
 */
public final class EmptyPropertyKeyCallback implements IPropertyKeyCallback {
    public void getValueSucceeded(BaseCamera _camera, IPropertyKey _property, IPropertyValue _value, IPropertyValue[] _candidates) {
    }

    public void getValueFailed(BaseCamera _camera, IPropertyKey _property, EnumErrorCode _errorCode) {
    }

    public void setValueSucceeded(BaseCamera _camera, IPropertyKey _property, IPropertyValue _value) {
    }

    public void setValueFailed(BaseCamera _camera, IPropertyKey _property, EnumErrorCode _errorCode) {
    }
}
