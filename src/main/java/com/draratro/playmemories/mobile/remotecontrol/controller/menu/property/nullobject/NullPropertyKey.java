/*
 * Implements a property key that never reads or writes anything. Both capability checks report
 * false, the candidate list is empty and listener registration keeps nothing. Get and set requests
 * fail at once through the caller's callback, while update requests get no reply.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.nullobject;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class NullPropertyKey implements IPropertyKey {
    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey
    public final void addListener(final IPropertyStateListener listener) {
        StringsKt__AppendableKt.trace();
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey
    public final boolean canGetValue() {
        StringsKt__AppendableKt.trace();
        return false;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey
    public final boolean canSetValue() {
        StringsKt__AppendableKt.trace();
        return false;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey
    public final IPropertyValue getCurrentValue() {
        StringsKt__AppendableKt.trace();
        // Each call builds a new NullPropertyValue, so two results are distinct objects and, by
        // NullPropertyValue.isEqual, never equal.
        return new NullPropertyValue();
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey
    public final void getValue(final IPropertyKeyCallback callback) {
        StringsKt__AppendableKt.trace();
        // Fails synchronously with EnumErrorCode.Any before returning, so the callback must not be
        // null. It receives a fresh BaseCamera and a fresh NullPropertyKey rather than this
        // instance.
        callback.getValueFailed(new BaseCamera(), new NullPropertyKey(), EnumErrorCode.Any);
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey
    public final IPropertyValue[] getValueCandidate() {
        StringsKt__AppendableKt.trace();
        // A zero-length array rather than null, so callers can loop over the candidates without a
        // null check.
        return new IPropertyValue[0];
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey
    public final void removeListener(final IPropertyStateListener listener) {
        StringsKt__AppendableKt.trace();
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        StringsKt__AppendableKt.trace();
        // Fails at once in the same way as getValue, and the value argument is ignored.
        callback.setValueFailed(new BaseCamera(), new NullPropertyKey(), EnumErrorCode.Any);
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey
    public final void updateValue(final IPropertyKeyCallback callback) {
        // Unlike getValue and setValue, this never calls the callback, so a caller waiting for an
        // update reply gets none.
        StringsKt__AppendableKt.trace();
    }
}
