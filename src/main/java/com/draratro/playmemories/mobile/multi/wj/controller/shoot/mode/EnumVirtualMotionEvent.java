/*
 * Maps integer touch-action codes to enum constants that can also travel as camera property
 * values. A lookup scans every constant and falls back to Unknown when no code matches; only the
 * integer form and identity equality are actually provided.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public enum EnumVirtualMotionEvent implements IPropertyValue {
    Unknown(-1),
    ActionDown(0),
    ActionUp(1),
    ActionMove(2),
    ActionCancel(3);

    public int mValue;

    EnumVirtualMotionEvent(int value) {
        this.mValue = value;
    }

    /**
     * Linear scan over values(): 2 returns ActionMove, while 7 matches nothing and goes to the
     * assertion helper before Unknown is returned.
     */
    public static EnumVirtualMotionEvent valueOf(int value) {
        for (EnumVirtualMotionEvent virtualEvent : values()) {
            if (virtualEvent.mValue == value) {
                return virtualEvent;
            }
        }

        AdbAssert.shouldNeverReachHereThrow();
        EnumVirtualMotionEvent eventUnknown = Unknown;
        eventUnknown.mValue = value;
        return eventUnknown;
    }

    @Override // IPropertyValue
    public final int integerValue() {
        return this.mValue;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public final boolean isEqual(IPropertyValue property) {
        // Identity comparison: only the very same constant is equal, so another IPropertyValue
        // with the same integer is not.
        return this == property;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public final boolean booleanValue() {
        AdbAssert.notImplemented();
        return false;
    }
}
