/*
 * Maps each focus-mode choice onto the constant of the same name in the ptpip.property.value
 * EnumFocusMode and exposes it through IPropertyValue. toString and integerValue read that wrapped
 * constant's mString and mValue fields, so a change there changes both the text shown and the
 * numbers parse matches against. parse turns a raw camera integer back into a constant by
 * comparing it with each constant's integerValue in declaration order.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

public enum EnumFocusMode implements IPropertyValue {
    Undefined(com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode.Undefined),
    MF(com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode.MF),
    AF_S(com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode.AF_S),
    AutomaticMacro(com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode.AutomaticMacro),
    AF_C(com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode.AF_C),
    AF_A(com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode.AF_A),
    DMF(com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode.DMF),
    MF_R(com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode.MF_R),
    AF_D(com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode.AF_D),
    PF(com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode.PF);

    private EnumFocusMode(final com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode focusMode) {
        this.mFocusMode = focusMode;
    }

    /**
     * Fully qualified because its simple name is the same as this enum's; it is the only source of
     * both the number and the text.
     */
    public final com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode mFocusMode;

    @Override
    public final String toString() {
        return this.mFocusMode.mString;
    }

    @Override
    public final int integerValue() {
        return this.mFocusMode.mValue;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    /**
     * The constant of a property value read from the camera; an unknown value gives Undefined.
     */
    public static EnumFocusMode parse(final int value) {
        // Linear scan over the ten constants, where the earlier-declared one would win if two
        // wrapped constants shared a value. Undefined is checked first, so a raw value equal to
        // its number returns Undefined just as a miss does.
        for (final EnumFocusMode mode : values()) {
            if (mode.integerValue() == value) {
                return mode;
            }
        }
        return Undefined;
    }
}
