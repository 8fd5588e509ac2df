/*
 * Null-object IPropertyKey for where no real camera property is present. It reports the property
 * as neither readable nor writable, and it ignores listener registration and update requests. Read
 * and write attempts are answered at once through the failure callback. Every value it returns is
 * either a fresh NullPropertyValue or an empty array, so callers can use it without null checks.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property.nullobject;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class NullPropertyKey implements IPropertyKey {
    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey
    public final void addListener(IPropertyStateListener iPropertyStateListener) {
        // Listeners are not stored, so removeListener has nothing to remove and no state change is
        // ever reported to anyone.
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
        // A new instance on each call, so two results are distinct objects;
        // NullPropertyValue.isEqual returns false for them anyway.
        return new NullPropertyValue();
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey
    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        StringsKt__AppendableKt.trace();
        // Fails synchronously, before getValue returns. The callback receives a new BaseCamera and
        // a new NullPropertyKey rather than this instance, with error code Any, and a null
        // callback would throw NullPointerException.
        iPropertyKeyCallback.getValueFailed(new BaseCamera(), new NullPropertyKey(), EnumErrorCode.Any);
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey
    public final IPropertyValue[] getValueCandidate() {
        StringsKt__AppendableKt.trace();
        // Empty candidate array, so any chooser built from it has no entries.
        return new IPropertyValue[0];
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey
    public final void removeListener(IPropertyStateListener iPropertyStateListener) {
        StringsKt__AppendableKt.trace();
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey
    public final void setValue(IPropertyKeyCallback iPropertyKeyCallback, IPropertyValue iPropertyValue) {
        StringsKt__AppendableKt.trace();
        // Like getValue, the write is rejected at once through setValueFailed and the passed value
        // is ignored.
        iPropertyKeyCallback.setValueFailed(new BaseCamera(), new NullPropertyKey(), EnumErrorCode.Any);
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey
    public final void updateValue(IPropertyKeyCallback iPropertyKeyCallback) {
        // Unlike getValue and setValue, no callback is invoked here, so a caller waiting for an
        // update result receives none.
        StringsKt__AppendableKt.trace();
    }
}
