/*
 * Exposes dynamic range optimizer settings as property values. Each constant stores an int that
 * the EnumDynamicRangeOptimizer utility helpers turn into its integer value and display string,
 * and parse maps a raw value back to a constant by comparing those strings.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property.value;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumDynamicRangeOptimizer$EnumUnboxingLocalUtility;

public enum EnumDynamicRangeOptimizerMode implements IPropertyValue {
    Undefined(1),
    DRO_OFF(2),
    DRO(3),
    DROPlus(4),
    DRO_Manual1(5),
    DRO_Manual2(6),
    DRO_Manual3(7),
    DRO_Manual4(8),
    DRO_Manual5(9),
    DRO_AUTO(10),
    HDR_AUTO(11),
    HDR1_0Ev(12),
    HDR2_0Ev(13),
    HDR3_0Ev(14),
    HDR4_0Ev(15),
    HDR5_0Ev(16),
    HDR6_0Ev(17);
    
    public final int mDynamicRangeOptimizer;

    private EnumDynamicRangeOptimizerMode(int dynamicRangeOptimizer) {
        this.mDynamicRangeOptimizer = dynamicRangeOptimizer;
    }

    public static EnumDynamicRangeOptimizerMode parse(int value) {
        // The raw value goes through _valueOf and then getMString; TextUtils.isEmpty is true for a
        // null or empty string, and either one yields Undefined.
        String str = EnumDynamicRangeOptimizer$EnumUnboxingLocalUtility.getMString(EnumDynamicRangeOptimizer$EnumUnboxingLocalUtility._valueOf(value));
        if (TextUtils.isEmpty(str)) {
            return Undefined;
        }
        // Constants are compared by string equality in declaration order, so the first constant
        // with the same string wins.
        for (EnumDynamicRangeOptimizerMode enumDRO : values()) {
            if (EnumDynamicRangeOptimizer$EnumUnboxingLocalUtility.getMString(enumDRO.mDynamicRangeOptimizer).equals(str)) {
                return enumDRO;
            }
        }
        // Reached only when a non-empty string matches no constant; the assertion helper is called
        // and Undefined is still returned.
        AdbAssert.shouldNeverReachHere();
        return Undefined;
    }

    @Override
    public final int integerValue() {
        // The value handed out is what getMValue computes from the stored int, not the stored int
        // itself.
        return EnumDynamicRangeOptimizer$EnumUnboxingLocalUtility.getMValue(this.mDynamicRangeOptimizer);
    }

    @Override
    public final Object objectValue() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override
    public final String toString() {
        return EnumDynamicRangeOptimizer$EnumUnboxingLocalUtility.getMString(this.mDynamicRangeOptimizer);
    }
}
