/*
 * Holds an exposure compensation reading as an integer step count, its range and a step index, and
 * formats it as an EV string. The step index picks a divisor from sEvStepSizeMap, and toString
 * divides the step count by it and prints one decimal.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import android.util.SparseArray;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.Locale;

import kotlin.text.StringsKt__AppendableKt;

public final class ExposureCompensation implements IPropertyValue {
    // Step index -> number of steps per EV
    public static final SparseArray<Double> sEvStepSizeMap;
    public final int mCurrentExposureCompensation;
    public final int mMaxExposureCompensation;
    public final int mMinExposureCompensation;
    public final int mStepIndexOfExposureCompensation;

    static {
        sEvStepSizeMap = new SparseArray<>();
        sEvStepSizeMap.append(1, 3.0D);
        sEvStepSizeMap.append(2, 2.0D);
    }

    public ExposureCompensation(int currentExposureCompensation, int maxExposureCompensation, int minExposureCompensation, int stepIndexOfExposureCompensation) {
        this.mCurrentExposureCompensation = currentExposureCompensation;
        this.mMaxExposureCompensation = maxExposureCompensation;
        this.mMinExposureCompensation = minExposureCompensation;
        this.mStepIndexOfExposureCompensation = stepIndexOfExposureCompensation;
    }

    /**
     * With step index 1, 4 gives 4 / 3.0 = 1.33, printed "+1.3"; with step index 2, -3 gives -1.5,
     * printed "-1.5". Zero prints "±0.0", and Integer.MIN_VALUE prints "UNDEFINED". An index
     * missing from the map gives a null divisor, so after the assert any other value falls through
     * to "±0.0". Locale.US keeps the decimal point a dot.
     */
    public static String toString(int exposureCompensation, int stepIndex) {
        Double stepSize = sEvStepSizeMap.get(stepIndex);
        AdbAssert.isNotNullThrow(stepSize);
        return exposureCompensation == Integer.MIN_VALUE ? "UNDEFINED" : (stepSize != null && exposureCompensation > 0 ? String.format(Locale.US, "+%.1f", exposureCompensation / stepSize.doubleValue()) : (stepSize != null && exposureCompensation < 0 ? String.format(Locale.US, "%.1f", exposureCompensation / stepSize.doubleValue()) : "\u00b10.0"));
    }

    public final boolean booleanValue() {
        AdbAssert.notImplemented();
        return false;
    }

    public final int integerValue() {
        AdbAssert.notImplemented();
        return 0;
    }

    /**
     * Compares only the range and step index, not the current value, so readings at different
     * positions count as equal. The argument must be an ExposureCompensation, or the cast throws.
     */
    public final boolean isEqual(IPropertyValue value) {
        ExposureCompensation other = (ExposureCompensation) value;
        StringsKt__AppendableKt.trace$1();
        return this.mMaxExposureCompensation == other.mMaxExposureCompensation && this.mMinExposureCompensation == other.mMinExposureCompensation && this.mStepIndexOfExposureCompensation == other.mStepIndexOfExposureCompensation;
    }

    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    public final String toString() {
        return toString(this.mCurrentExposureCompensation, this.mStepIndexOfExposureCompensation);
    }
}
