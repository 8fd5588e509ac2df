/*
 * Maps scheduler tags to concrete task objects and keeps a once-per-day marker for each of them.
 * Subclasses supply execute, which runs when the scheduler fires, and create, which builds the
 * Task to register; createTask is the dispatch point for both. isExecuted and setExecuted share a
 * RunOnceADay preference entry keyed by tag, which stores the local calendar date as a string.
 */
package com.draratro.playmemories.mobile.service.scheduler.task;

import com.google.android.gms.gcm.Task;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.common.setting.SharedPreferenceReaderWriter;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

public abstract class AbstractTask {
    public abstract int execute();
    public abstract Task create();

    /**
     * Tags are compared with equals against each subclass's TAG, and any other string falls
     * through to a NullTask after the assertion call.
     */
    public static AbstractTask createTask(final String tag) {
        if (tag.equals(OneoffLogUpload.TAG)) {
            return new OneoffLogUpload();
        }
        else if (tag.equals(OneoffNewsDownload.TAG)) {
            return new OneoffNewsDownload();
        }
        else if (tag.equals(PeriodicNewsDownload.TAG)) {
            return new PeriodicNewsDownload();
        }
        else {
            AdbAssert.shouldNeverReachHere(tag + " is unknown.");
            return new NullTask();
        }
    }

    protected static boolean isExecuted(final String tag) {
        final String lastExecuteDate = SharedPreferenceReaderWriter.Holder.sInstance.getString(EnumSharedPreference.RunOnceADay.getName(), tag, null);
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        final String today = formatter.format(new GregorianCalendar().getTime());

        // A missing entry (null) counts as not run. Only exact equality with today's formatted
        // date matters, so a run late yesterday gives false just after midnight.
        final boolean result = (lastExecuteDate != null) && lastExecuteDate.equals(today);
        AdbLog.trace(tag, result);
        return result;
    }

    protected static void setExecuted(final String tag) {
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        final String today = formatter.format(new GregorianCalendar().getTime());
        SharedPreferenceReaderWriter.Holder.sInstance.putString(EnumSharedPreference.RunOnceADay.getName(), tag, today);

        AdbLog.trace(tag);
    }
}
