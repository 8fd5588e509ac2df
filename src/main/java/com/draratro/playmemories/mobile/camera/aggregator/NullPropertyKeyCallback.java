/*
 * Per-camera callback whose four methods do nothing; CameraPropertyAggregator.updateValue passes
 * it to getValue, where each camera's reply is merged by the aggregator itself.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

/**
 * Holds no state, so the aggregator keeps a single shared instance in mNullPropertyKeyCallback.
 */
public final class NullPropertyKeyCallback implements IPropertyKeyCallback {
    public void getValueSucceeded(BaseCamera _camera, IPropertyKey _property, IPropertyValue _current, IPropertyValue[] _candidate) {
    }

    public void getValueFailed(BaseCamera _camera, IPropertyKey _property, EnumErrorCode _errorCode) {
    }

    public void setValueSucceeded(BaseCamera _camera, IPropertyKey _property, IPropertyValue _value) {
    }

    public void setValueFailed(BaseCamera _camera, IPropertyKey _property, EnumErrorCode _errorCode) {
    }
}
