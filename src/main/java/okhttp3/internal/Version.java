/*
 * Turns the new-info notification on or off, stores the choice as a shared preference and counts
 * each real change with the analytics tracker. It also serves as the single zzek implementation
 * here, whose zza returns a value read through zzlo.zza.
 */
package okhttp3.internal;

import com.google.android.gms.internal.measurement.zzln;
import com.google.android.gms.internal.measurement.zzlo;
import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzek;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.info.news.NewsManager;
import com.draratro.playmemories.mobile.notification.EnumNotification;
import com.draratro.playmemories.mobile.notification.NotificationUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.List;

public final class Version implements zzek {
    /**
     * Shared instance for callers that need this class as a zzek object.
     */
    public static final Version zza = new Version();

    /**
     * Showing or cancelling runs before the stored value is compared, so the notification state is
     * refreshed even when the preference already matches.
     */
    public static void setEnabled(boolean enabled) {
        EnumNotification enumNotification = EnumNotification.NewInfoReceived;
        if (enabled) {
            // With no unopened news, enabling shows nothing; the notification appears only when at
            // least one item is waiting.
            if (NewsManager.getInstance().getNotOpenedNewsList().size() != 0) {
                NotificationUtil.InstanceHolder.INSTANCE.showNotification(enumNotification);
            }
        } else {
            NotificationUtil.InstanceHolder.INSTANCE.cancelNotification(enumNotification);
        }
        // An unset preference reads as true, as where the setting is read. Returning on a match
        // means the tracker counts only real changes, so repeated calls add no extra counts.
        if (SharedPreferenceReaderWriter.getInstance(App.mInstance).getBoolean(EnumSharedPreference.InfoNotification, true) == enabled) {
            return;
        }
        // Reached only on a mismatch, so the stored value and the tracker count change together.
        SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean(EnumSharedPreference.InfoNotification, enabled);
        if (enabled) {
            AdbLog.trace();
            Tracker.Holder.sInstance.count(EnumVariable.DevTotalNumberOfAnnouncementNotificationEnableUsers);
        } else {
            AdbLog.trace();
            Tracker.Holder.sInstance.count(EnumVariable.DevTotalNumberOfAnnouncementNotificationDisableUsers);
        }
    }

    @Override // com.google.android.gms.measurement.internal.zzek
    public Object zza() {
        List list = zzat.zzcu;
        // The result of zzlo.zza.zza() is cast to zzln, and its zza() is returned.
        return ((zzln) zzlo.zza.zza()).zza();
    }
}
