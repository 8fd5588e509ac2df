/*
 * Lists focus states by the exact strings they travel as, such as "Not Focusing" with its space,
 * and lets them serve as property values. parse finds the constant whose toString equals the given
 * string, so lookups are sensitive to case and spacing.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.focus;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumFocusStatus implements IPropertyValue {
    Unknown("Unknown"),
    Empty(""),
    NotFocusing("Not Focusing"),
    /**
     * parse("Focusing") returns this constant, because matching goes by the string and not by the
     * constant's name.
     */
    Fucusing("Focusing"),
    Focused("Focused"),
    FocusedWithFollowingSubjectMovement("Focused With Following Subject Movement"),
    Failed("Failed");
    
    public final String mString;

    private EnumFocusStatus(String focusStatus) {
        this.mString = focusStatus;
    }

    /**
     * Exact, whole-string matching keeps "Focused" apart from "Focused With Following Subject
     * Movement", even though one begins with the other.
     */
    public static EnumFocusStatus parse(String string) {
        for (EnumFocusStatus e : values()) {
            if (e.toString().equals(string)) {
                return e;
            }
        }
        // Unlike the Bluetooth power mode parse, this calls shouldNeverReachHere, not
        // shouldNeverReachHereThrow, before returning Unknown when nothing matches.
        AdbAssert.shouldNeverReachHere();
        return Unknown;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public boolean isEqual(IPropertyValue another) {
        // Identity comparison suffices, since each enum constant exists once.
        return this == another;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public int integerValue() {
        AdbAssert.notImplemented();
        return 0;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public boolean booleanValue() {
        AdbAssert.notImplemented();
        return false;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    /**
     * parse compares against this value, so it must stay the sent string.
     */
    public String toString() {
        return this.mString;
    }
}
