/*
 * Implements IPropertyKey as a property that can never be read or written. Both capability checks
 * return false, and listener registration and removal are ignored. The value getter returns a
 * NullPropertyValue and the candidate getter an empty array, so callers that iterate the
 * candidates see zero items. The callback-based getValue and the IPropertyValue overload of
 * setValue report failure at once, on the calling thread.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.nullobject;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

import kotlin.text.StringsKt__AppendableKt;

public final class NullPropertyKey
implements IPropertyKey {

    @Override
    public void addListener(final IPropertyStateListener listener) {
        StringsKt__AppendableKt.trace();
    }

    @Override
    public boolean canGetValue() {
        StringsKt__AppendableKt.trace();
        return false;
    }

    @Override
    public boolean canSetValue() {
        StringsKt__AppendableKt.trace();
        return false;
    }

    @Override
    public IPropertyValue getCurrentValue() {
        StringsKt__AppendableKt.trace();
        return new NullPropertyValue();
    }

    @Override
    public EnumDevicePropCode getDevicePropCode() {
        StringsKt__AppendableKt.trace();
        return EnumDevicePropCode.Undefined;
    }

    @Override
    public EnumDisplayStringListType getDisplayStringListType() {
        // Returns null rather than a list type, so any caller that reads the display string list
        // type must check for null.
        return null;
    }

    @Override
    public void getValue(final IPropertyKeyCallback callback) {
        StringsKt__AppendableKt.trace();
        new BaseCamera();
        // The failure callback receives a new NullPropertyKey rather than this instance, so
        // comparing the reported key with this one by identity will not match.
        callback.getValueFailed(new NullPropertyKey());
    }

    @Override
    public IPropertyValue[] getValueCandidate() {
        StringsKt__AppendableKt.trace();
        // A zero-length array, never null, so loops over the candidates simply do nothing.
        return new IPropertyValue[0];
    }

    @Override
    public void removeListener(final IPropertyStateListener listener) {
        StringsKt__AppendableKt.trace();
    }

    @Override
    public void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        StringsKt__AppendableKt.trace();
        // Always reports failure; the value argument is ignored.
        callback.setValueFailed(new BaseCamera());
    }

    @Override
    public void setValue(final AbstractProperty.PropertyKeyCallback callback, final byte[] bs) {
        AdbAssert.notImplemented();
    }

}
