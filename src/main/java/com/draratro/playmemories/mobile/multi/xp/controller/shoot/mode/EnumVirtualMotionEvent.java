/*
 * Touch actions expressed as a camera property value, each carrying an integer code that
 * integerValue returns and valueOf looks up. Only integer access is supported: the boolean and
 * object accessors raise the not-implemented assertion and return false or null. Equality is
 * identity.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumVirtualMotionEvent implements IPropertyValue {
    Unknown(-1),
    ActionDown(0),
    ActionUp(1),
    ActionMove(2),
    ActionCancel(3);

    /**
     * Codes 0 to 3 match MotionEvent.ACTION_DOWN, ACTION_UP, ACTION_MOVE and ACTION_CANCEL, so a
     * raw Android action value maps directly to a constant.
     */
    public int mValue;

    EnumVirtualMotionEvent(int i) {
        this.mValue = i;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public final int integerValue() {
        return this.mValue;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public final boolean booleanValue() {
        AdbAssert.notImplemented();
        return false;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public final boolean isEqual(IPropertyValue iPropertyValue) {
        // Identity is enough because each enum constant is a single instance; a value of any other
        // IPropertyValue type is never equal.
        return this == iPropertyValue;
    }

    public static EnumVirtualMotionEvent valueOf(int i) {
        // Linear scan over the constants by code; for example, valueOf(1) returns ActionUp.
        for (EnumVirtualMotionEvent enumVirtualMotionEvent : values()) {
            if (enumVirtualMotionEvent.mValue == i) {
                return enumVirtualMotionEvent;
            }
        }
        AdbAssert.shouldNeverReachHereThrow();
        EnumVirtualMotionEvent enumVirtualMotionEvent2 = Unknown;
        enumVirtualMotionEvent2.mValue = i;
        return enumVirtualMotionEvent2;
    }
}
