/*
 * Each static method passes its arguments unchanged to the same-named static method of
 * NewsBadgeSettingUtil and returns what that method returns, so any change of behavior belongs
 * there. The class holds no state.
 */
package com.draratro.playmemories.mobile.nfc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.draratro.playmemories.mobile.info.setting.NewsBadgeSettingUtil;

/**
 * The NFC helpers; their code stands in NewsBadgeSettingUtil, where it was merged.
 */
public final class NfcUtil {
    public static boolean isNfcCompatible(final Context context) {
        return NewsBadgeSettingUtil.isNfcCompatible(context);
    }

    public static void enableDispatchUncatchable(final Activity activity) {
        NewsBadgeSettingUtil.enableDispatchUncatchable(activity);
    }

    public static boolean isEnableToStartOneTouchConnectionUncatchable(final Context context, final Intent intent, final boolean isMultiMode) {
        return NewsBadgeSettingUtil.isEnableToStartOneTouchConnectionUncatchable(context, intent, isMultiMode);
    }

    /**
     * Both arguments reach NewsBadgeSettingUtil.showNfcToast as given, and this method adds no
     * check of its own.
     */
    public static void showNfcToast(final Context context, final boolean isMultiMode) {
        NewsBadgeSettingUtil.showNfcToast(context, isMultiMode);
    }
}
