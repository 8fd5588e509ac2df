/*
 * Serves as the base for background jobs: a job is built from its class name by reflection,
 * creates its own dispatcher Job and runs through execute. Two static helpers keep a once-a-day
 * record per tag in shared preferences under the RunOnceADay group, stored as a yyyy/MM/dd day
 * string.
 */
package com.draratro.playmemories.mobile.scheduler.job;

import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.draratro.playmemories.mobile.info.setting.NewsBadgeSettingUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

public abstract class AbstractJob {
    /**
     * Requires a public no-argument constructor on the named class. Each of the four caught
     * failures is reported and yields a NullJob, so the returned job is never null.
     */
    public static AbstractJob createJob(final String tag) {
        try {
            final AbstractJob job = (AbstractJob) Class.forName(tag).newInstance();
            if (job != null) return job;
        } catch (final ClassNotFoundException e) {
            NewsBadgeSettingUtil.shouldNeverReachHere(tag + " is not found.", e);
        } catch (final IllegalAccessException e) {
            NewsBadgeSettingUtil.shouldNeverReachHere(tag + " is not accessible.", e);
        } catch (final InstantiationException e) {
            NewsBadgeSettingUtil.shouldNeverReachHere(tag + " is unable to instantiate.", e);
        } catch (final ClassCastException e) {
            NewsBadgeSettingUtil.shouldNeverReachHere(tag + " is not a job.", e);
        }
        return new NullJob();
    }

    /**
     * Builds the Job that register schedules; the subclasses shown use their canonical class name
     * as the tag so that onRunJob can rebuild them.
     */
    public abstract Job create(FirebaseJobDispatcher dispatcher);

    public static boolean isExecuted(final Context context, final String tag) {
        @SuppressWarnings({"severe_rmm_logic"})
        final String lastExecuteDate = SharedPreferenceReaderWriter.getInstance(context).getString(EnumSharedPreference.RunOnceADay.toString(), tag, null);
        // Only day strings are compared, so a run at 23:59 and a check at 00:01 the next day count
        // as different days; the default time zone decides which day it is.
        final String todayDate = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new GregorianCalendar().getTime());
        // A missing record (null) counts as not executed today.
        final boolean isExecuted = lastExecuteDate != null && lastExecuteDate.equals(todayDate);
        NewsBadgeSettingUtil.trace(tag, isExecuted);
        return isExecuted;
    }

    public static void setExecuted(final Context context, final String tag) {
        // Overwrites any earlier date for this tag, so only the most recent run day is kept.
        final String todayDate = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new GregorianCalendar().getTime());
        SharedPreferenceReaderWriter.getInstance(context).putString(EnumSharedPreference.RunOnceADay.toString(), tag, todayDate);
        NewsBadgeSettingUtil.trace(tag);
    }

    /**
     * Returns a JobService result code, which onRunJob hands straight back to the dispatcher.
     */
    public abstract int execute(Context context);
}
