package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFunctionOfTouchOperation;

/**
 * The menu's values of EnumFunctionOfTouchOperation: each constant wraps the protocol-level constant, which supplies the
 * label and the code. The order is the one ResIdTable reads the labels in.
 */
public enum EnumTouchOperationMode implements IPropertyValue {
    Undefined(EnumFunctionOfTouchOperation.UNDEFINED),
    Off(EnumFunctionOfTouchOperation.OFF),
    TouchShutter(EnumFunctionOfTouchOperation.TOUCH_SHUTTER),
    TouchFocus(EnumFunctionOfTouchOperation.TOUCH_FOCUS),
    TouchTracking(EnumFunctionOfTouchOperation.TOUCH_TRACKING);

    public final EnumFunctionOfTouchOperation mFunctionOfTouchOperation;

    private EnumTouchOperationMode(final EnumFunctionOfTouchOperation value) {
        this.mFunctionOfTouchOperation = value;
    }

    @Override
    public final String toString() {
        return this.mFunctionOfTouchOperation.getString();
    }

    @Override
    public final int integerValue() {
        return this.mFunctionOfTouchOperation.value;
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    /**
     * The constant of a property value; an unknown value gives Undefined.
     */
    public static EnumTouchOperationMode parse(final int value) {
        for (final EnumTouchOperationMode mode : values()) {
            if (mode.integerValue() == (value & 0xFFFF)) {
                return mode;
            }
        }
        return Undefined;
    }
}
