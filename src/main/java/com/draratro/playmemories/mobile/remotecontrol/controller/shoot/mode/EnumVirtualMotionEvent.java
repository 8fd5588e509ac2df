package com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

/**
 * Touch actions on the capture button as property values. Values 0 to 3 equal the MotionEvent
 * ACTION_DOWN, ACTION_UP, ACTION_MOVE and ACTION_CANCEL codes, and -1 marks anything else.
 */
public enum EnumVirtualMotionEvent implements IPropertyValue {
    Unknown(-1),
    ActionDown(0),
    ActionUp(1),
    ActionMove(2),
    ActionCancel(3);

    public int mValue;

    private EnumVirtualMotionEvent(final int mValue) {
        this.mValue = mValue;
    }

    @Override
    public final boolean booleanValue() {
        AdbAssert.notImplemented();
        return false;
    }

    @Override
    public final int integerValue() {
        return this.mValue;
    }

    @Override
    public final boolean isEqual(final IPropertyValue propertyValue) {
        // Identity comparison, so only the same constant is equal.
        return this == propertyValue;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    /**
     * For an unmatched code the assert fires. If it does not throw, the shared Unknown constant is
     * given mValue = value, so after valueOf(5) Unknown.integerValue() returns 5 until the next
     * unmatched call.
     */
    public static EnumVirtualMotionEvent valueOf(final int value) {
        for (final EnumVirtualMotionEvent enumVirtualMotionEvent : values()) {
            if (enumVirtualMotionEvent.mValue == value) {
                return enumVirtualMotionEvent;
            }
        }
        AdbAssert.shouldNeverReachHereThrow();
        final EnumVirtualMotionEvent unknown = Unknown;
        unknown.mValue = value;
        return unknown;
    }
}
