/*
 * Supplies a neutral IPropertyValue: integerValue is 0, and objectValue creates a new plain Object
 * on every call, so two results are never the same instance.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.nullobject;

import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class NullPropertyValue
implements IPropertyValue {

    @Override
    public int integerValue() {
        StringsKt__AppendableKt.trace();
        return 0;
    }

    @Override
    public Object objectValue() {
        StringsKt__AppendableKt.trace();
        return new Object();
    }

}
