/*
 * Maps raw values to battery-level constants and gives each constant a readable label. The class
 * also serves as a permission callback that does nothing with its result. Constants are plain ints
 * numbered from 1, and getMString covers 1 through 17. The agreement screen passes a new instance
 * when it requests the notification permission.
 */
package com.draratro.playmemories.mobile.splash;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.google.android.gms.internal.vision.zzih;
import com.draratro.playmemories.mobile.common.permission.EnumPermission;
import com.draratro.playmemories.mobile.common.permission.IPermissionControllerCallback;

import kotlin.collections.SetsKt;

/**
 * Pairs an empty permission callback with static helpers for battery-level int constants.
 */
public final class AgreementScreenController$$ExternalSyntheticLambda0 implements IPermissionControllerCallback {
    // Finds the battery level constant whose ordinal matches the low byte of the value.
    public static int _valueOf(int value) {
        for (int candidate : VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.values(17)) {
            // Only the low 8 bits of the input are compared: for example, 0x0103 is matched as if
            // it were 3, and higher bits are ignored.
            if (VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(candidate) == (value & 0xff)) {
                return candidate;
            }
        }
        // When no constant matches, the value is formatted as hex and the failure is reported. The
        // method then falls back to 1, which getMString labels "Undefined".
        zzih.toHexString(value);
        SetsKt.shouldNeverReachHere();
        return 1;
    }

    // Describes a battery level constant.
    public static String getMString(int value) {
        // Any value outside 1 to 17 reaches the default branch, where `throw null` raises a
        // NullPointerException.
        switch (value) {
            case 1:
                return "Undefined";
            case 2:
                return "Fake Battery";
            case 3:
                return "Unusable";
            case 4:
                return "Pre-End Battery";
            case 5:
                return "Battery Level 1/4";
            case 6:
                return "Battery Level 2/4";
            case 7:
                return "Battery Level 3/4";
            case 8:
                return "Battery Level 4/4";
            case 9:
                return "Battery Level 1/3";
            case 10:
                return "Battery Level 2/3";
            case 11:
                return "Battery Level 3/3";
            case 12:
                return "Pre-End Battery with USB BusPower Supply";
            case 13:
                return "Battery Level 1/4 with USB BusPower Supply";
            case 14:
                return "Battery Level 2/4 with USB BusPower Supply";
            case 15:
                return "Battery Level 3/4 with USB BusPower Supply";
            case 16:
                return "Battery Level 4/4 with USB BusPower Supply";
            case 17:
                return "USB BusPower Supply";
            default:
                throw null;
        }
    }

    /**
     * The grant result is ignored, so the outcome of a permission request made with this callback
     * has no effect.
     */
    @Override
    public void onResult(EnumPermission[] permissions, boolean granted) {
    }
}
