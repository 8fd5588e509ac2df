/*
 * Decides whether the app should tell the user about Android's battery optimization (Doze) limits.
 * isDozeModeEnabled asks the power service whether this package is exempt from battery
 * optimizations. shouldShowNotification combines that answer with a stored do-not-show-again
 * preference.
 */
package com.draratro.playmemories.mobile.common;

import android.annotation.TargetApi;
import android.os.PowerManager;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

@TargetApi(23)
public final class DozeModeUtil
{
    public static boolean isDozeModeEnabled()
    {
        PowerManager powermanager = getPowerManager();
        // With no power service, Doze is reported as off, so no notification is shown.
        if (powermanager == null)
        {
            return false;
        } else
        {
            boolean enabled = !powermanager.isIgnoringBatteryOptimizations("com.draratro.playmemories.mobile");
            Object args[] = new Object[1];
            args[0] = Boolean.valueOf(enabled);
            AdbLog.trace$1b4f7664();
            return enabled;
        }
    }

    public static boolean shouldShowNotification()
    {
        boolean shouldShow = true;
        // Shown only when Doze applies and the user has not chosen DoNotShowAgain; the preference
        // counts as false when unset.
        if (!isDozeModeEnabled() || SharedPreferenceReaderWriter.getInstance(App.getInstance()).getBoolean(EnumSharedPreference.DoNotShowAgain_DozeModeInfo, false))
            shouldShow = false;
        Object args[] = new Object[1];
        args[0] = Boolean.valueOf(shouldShow);
        AdbLog.trace$1b4f7664();
        return shouldShow;
    }

    public static PowerManager getPowerManager()
    {
        return (PowerManager)App.getInstance().getSystemService("power");
    }
}
