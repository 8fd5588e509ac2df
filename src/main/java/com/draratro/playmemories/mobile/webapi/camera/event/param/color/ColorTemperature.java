/*
 * Represents a white-balance mode with its color temperature: the current value plus the max, min
 * and step that bound the choices. A value of -1 in any numeric field means not set, and the
 * no-argument constructor leaves all four at -1 with the mode null. isValidValueCandidate checks
 * that a full range was supplied. toString reports the current value. isEqual compares the mode
 * and the range but not the current value.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.color;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;

import kotlin.text.StringsKt__AppendableKt;

public final class ColorTemperature implements IPropertyValue {
    /**
     * These -1 initialisers matter for the no-argument constructor, which assigns none of the
     * fields itself.
     */
    public int mCurrentColorTemperature = -1;
    public int mMaxColorTemperature = -1;
    public int mMinColorTemperature = -1;
    public int mStepSizeOfColorTemperature = -1;
    public EnumWhiteBalanceMode mWhiteBalanceMode;

    public ColorTemperature(String whitebalanceMode, int currentColorTemperature, int maxColorTemperature, int minColorTemperature, int stepSizeOfColorTemperature) {
        if (currentColorTemperature != -1) {
            Integer.toString(currentColorTemperature);
        }
        if (maxColorTemperature != -1) {
            Integer.toString(maxColorTemperature);
        }
        if (minColorTemperature != -1) {
            Integer.toString(minColorTemperature);
        }
        if (stepSizeOfColorTemperature != -1) {
            Integer.toString(stepSizeOfColorTemperature);
        }
        StringsKt__AppendableKt.trace$1();
        // The mode string goes through EnumWhiteBalanceMode.parse, and the numbers are stored as
        // given, with no check that min <= current <= max.
        this.mWhiteBalanceMode = EnumWhiteBalanceMode.parse(whitebalanceMode);
        this.mCurrentColorTemperature = currentColorTemperature;
        this.mMaxColorTemperature = maxColorTemperature;
        this.mMinColorTemperature = minColorTemperature;
        this.mStepSizeOfColorTemperature = stepSizeOfColorTemperature;
    }

    public ColorTemperature() {
        StringsKt__AppendableKt.trace();
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
    public boolean isEqual(IPropertyValue another) {
        // The cast requires another to be a ColorTemperature; any other IPropertyValue throws
        // ClassCastException, and null fails on the first field read.
        ColorTemperature anotherColorTemperature = (ColorTemperature) another;
        // Two values with the same mode, max 9900, min 2500 and step 100 compare equal even if
        // their current values are 5500 and 6500.
        return this.mWhiteBalanceMode == anotherColorTemperature.mWhiteBalanceMode && this.mMaxColorTemperature == anotherColorTemperature.mMaxColorTemperature && this.mMinColorTemperature == anotherColorTemperature.mMinColorTemperature && this.mStepSizeOfColorTemperature == anotherColorTemperature.mStepSizeOfColorTemperature;
    }

    public boolean isValidValueCandidate() {
        // Each condition passes through AdbAssert.isTrue, and the result it returns decides the
        // branch; the checks run max, min, step and stop at the first that fails, so an unset min
        // returns false without testing step.
        if (AdbAssert.isTrue(this.mMaxColorTemperature != -1)) {
            if (AdbAssert.isTrue(this.mMinColorTemperature != -1)) {
                if (AdbAssert.isTrue(this.mStepSizeOfColorTemperature != -1)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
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

    public String toString() {
        // An unset current value prints as UNDEFINED; otherwise the number itself, so 5500 gives
        // "5500".
        if (this.mCurrentColorTemperature == -1) {
            return "UNDEFINED";
        }
        return Integer.toString(this.mCurrentColorTemperature);
    }
}
