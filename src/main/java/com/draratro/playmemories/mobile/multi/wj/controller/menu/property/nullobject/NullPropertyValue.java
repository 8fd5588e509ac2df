/*
 * A placeholder property value that reads as zero as an integer and as a new plain Object
 * otherwise.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property.nullobject;

import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class NullPropertyValue implements IPropertyValue {
    @Override
    public final int integerValue() {
        StringsKt__AppendableKt.trace();
        return 0;
    }

    @Override
    public final Object objectValue() {
        StringsKt__AppendableKt.trace();
        // A fresh Object on each call, so two results are never the same instance.
        return new Object();
    }
}
