/*
 * Answers whether the user has agreed to the licence (EULA) and privacy policy, using values kept
 * in the "defaultSharedPreference" preferences. The EULA counts as agreed only for one stored
 * version code. The privacy policy counts as agreed by its stored region group together with a
 * pending re-agreement flag.
 */
package com.draratro.playmemories.mobile.common.setting;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.common.dataShare.DataShareLibraryUtil;
import com.draratro.playmemories.mobile.settings.privacypolicy.EnumRegionGroup;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import kotlin.text.StringsKt__AppendableKt;

public final class LicenceAgreementAndPrivacyPolicySettingUtil {
    public static boolean isAgreedEula() {
        SharedPreferenceReaderWriter instance = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        instance.getClass();
        // A missing value reads as 0, so the EULA counts as agreed only when exactly 783 was
        // stored.
        boolean z = instance.getInt(0, "defaultSharedPreference", EnumSharedPreference.LastEulaAndPpAgreedVersionCode.toString()) == 783;
        StringsKt__AppendableKt.trace$1();
        return z;
    }

    /** Both the licence (EULA) and the privacy policy are agreed. */
    public static boolean isAgreed() {
        return isAgreedEula() && isAgreedPp();
    }

    public static boolean isAgreedPp() {
        SharedPreferenceReaderWriter instance = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        instance.getClass();
        String string = instance.getString("defaultSharedPreference", EnumSharedPreference.agreedPpRegionGroup.toString(), "");
        boolean z = Tracker$$ExternalSyntheticOutline0.m(SharedPreferenceReaderWriter.getInstance(App.mInstance), EnumSharedPreference.isNeedAgreePp, "defaultSharedPreference", false);
        // Both must hold: the stored region group ("" when absent) passes EnumRegionGroup's
        // minimum-version check, and isNeedAgreePp (false when absent) is not set.
        return EnumRegionGroup.Companion.isAgreedMinimumVersion(string) && !z;
    }

    /**
     * Returns true only when an agreed EULA region is stored and differs from the region the user
     * now selects; with no stored region it returns false.
     */
    public static boolean isSelectedRegionEulaAgreed() {
        SharedPreferenceReaderWriter instance = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        EnumSharedPreference enumSharedPreference = EnumSharedPreference.agreedEulaRegion;
        if (instance.contains(enumSharedPreference)) {
            SharedPreferenceReaderWriter instance2 = SharedPreferenceReaderWriter.getInstance(App.mInstance);
            instance2.getClass();
            String string = instance2.getString("defaultSharedPreference", enumSharedPreference.toString(), "");
            String userSelectedRegion = DataShareLibraryUtil.getUserSelectedRegion();
            if (!string.equals(userSelectedRegion)) {
                new StringBuilder("selected region is ").append(userSelectedRegion).append(", agreed eula region is ").append(string);
                StringsKt__AppendableKt.trace$1();
                return true;
            }
        }
        return false;
    }
}
