/*
 * Placeholder IPropertyValue handed out by NullPropertyKey. Each accessor yields a fixed neutral
 * result (false, 0 or a new plain Object), and the value compares unequal to everything.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property.nullobject;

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
    public final boolean isEqual(IPropertyValue iPropertyValue) {
        // False even when passed this same instance, so a null value never matches any candidate.
        return false;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public final Object objectValue() {
        StringsKt__AppendableKt.trace();
        return new Object();
    }
}
