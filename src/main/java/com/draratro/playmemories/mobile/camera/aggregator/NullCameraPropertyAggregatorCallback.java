/*
 * Aggregated callback for background re-reads: CameraPropertyAggregator.updateValue passes it to
 * getValue, so completed and failed gets are only traced and set outcomes are ignored.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class NullCameraPropertyAggregatorCallback implements ICameraPropertyAggregatorCallback {
    public void moreThanOneGetValueFailed(IPropertyKey _prop) {
        StringsKt__AppendableKt.anonymousTrace$1("mNullCameraPropertyAggregatorCallback");
    }

    /**
     * No set request is ever issued with it from updateValue, which only reads.
     */
    public void moreThanOneSetValueFailed() {
    }

    public void getValueCompletelySucceeded(IPropertyKey _prop, IPropertyValue _currentValue, IPropertyValue[] _candidates) {
        ObjectUtil.toString(_candidates);
        StringsKt__AppendableKt.anonymousTrace$1("mNullCameraPropertyAggregatorCallback");
    }

    public void setValueCompletelySucceeded(IPropertyKey _prop) {
    }
}
