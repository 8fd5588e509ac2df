/*
 * An IPropertyKey with no camera property behind it. It says its value can be neither read nor
 * written, has no device property code or display list type, and offers no candidates. Every value
 * request fails through the supplied callback, and listener registration is accepted and ignored.
 * Callers can therefore hold this key without null checks on the key itself.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property.nullobject;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

import kotlin.text.StringsKt__AppendableKt;

public final class NullPropertyKey implements IPropertyKey {
    @Override
    public final void addListener(IPropertyStateListener iPropertyStateListener) {
        StringsKt__AppendableKt.trace();
    }

    @Override
    public final boolean canGetValue() {
        StringsKt__AppendableKt.trace();
        return false;
    }

    @Override
    public final boolean canSetValue() {
        StringsKt__AppendableKt.trace();
        return false;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        StringsKt__AppendableKt.trace();
        // A new NullPropertyValue on each call, so callers get a non-null value that reads as
        // zero.
        return new NullPropertyValue();
    }

    @Override
    public final EnumDevicePropCode getDevicePropCode() {
        // Returns null, unlike the value getters, so callers must null-check the code and the
        // display list type.
        return null;
    }

    @Override
    public final EnumDisplayStringListType getDisplayStringListType() {
        return null;
    }

    @Override
    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        StringsKt__AppendableKt.trace();
        new BaseCamera();
        // Fails synchronously, before getValue returns, and passes a new NullPropertyKey rather
        // than this instance.
        iPropertyKeyCallback.getValueFailed(new NullPropertyKey());
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        StringsKt__AppendableKt.trace();
        // An empty array rather than null, so loops over the candidates run zero times.
        return new IPropertyValue[0];
    }

    @Override
    public final void removeListener(IPropertyStateListener iPropertyStateListener) {
        StringsKt__AppendableKt.trace();
    }

    @Override
    public final void setValue(IPropertyKeyCallback iPropertyKeyCallback, IPropertyValue iPropertyValue) {
        StringsKt__AppendableKt.trace();
        // Fails at once and ignores the requested value.
        iPropertyKeyCallback.setValueFailed(new BaseCamera());
    }

    @Override
    public final void setValue(AbstractProperty.PropertyKeyCallback propertyKeyCallback, byte[] bytes) {
    }
}
