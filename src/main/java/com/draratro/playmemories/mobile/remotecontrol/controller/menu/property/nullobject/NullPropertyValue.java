/*
 * Supplies a value that carries nothing: the accessors give false, 0 and a new plain Object, and
 * the value compares unequal to every value, itself included.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.nullobject;

import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class NullPropertyValue implements IPropertyValue {
    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public final boolean booleanValue() {
        StringsKt__AppendableKt.trace();
        return false;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public final int integerValue() {
        StringsKt__AppendableKt.trace();
        return 0;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public final boolean isEqual(final IPropertyValue other) {
        // Returns false even when other is this very instance.
        return false;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public final Object objectValue() {
        StringsKt__AppendableKt.trace();
        // A new Object is built on each call, so two calls never return the same reference.
        return new Object();
    }
}
