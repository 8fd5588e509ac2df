package io.realm;

import com.draratro.playmemories.mobile.ptpip.property.value.EnumRemoteControlRestrictionStatus;

/**
 * EnumRemoteControlRestrictionStatus.valueOf under a name an optimizer gave it, in its unboxed form: the
 * constant k (counted from 1) as the int k, as VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility
 * reads it.
 */
public final class DynamicRealmObject$$ExternalSyntheticOutline0 {
    private DynamicRealmObject$$ExternalSyntheticOutline0() {
    }

    public static int _valueOf(int value) {
        return EnumRemoteControlRestrictionStatus.valueOf(value).ordinal() + 1;
    }
}
