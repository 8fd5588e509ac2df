/*
 * Schedules, cancels and runs background jobs through Firebase JobDispatcher, using each job's tag
 * as the name of its job class. register turns the tag into a job object and asks it to build the
 * Job to schedule, and unregister cancels by the same tag. When the dispatcher calls onRunJob, it
 * rebuilds a job object from the tag and returns that object's execute result.
 */
package com.draratro.playmemories.mobile.scheduler;

import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.SimpleJobService;
import com.draratro.playmemories.mobile.info.setting.NewsBadgeSettingUtil;
import com.draratro.playmemories.mobile.scheduler.job.AbstractJob;

public class BackgroundJobService extends SimpleJobService {

    public static void register(final Context context, final String tag) {
        NewsBadgeSettingUtil.trace(tag);
        final FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
        try {
            // If the tag names no usable job class, createJob falls back to NullJob, whose create
            // returns null.
            final Job job = AbstractJob.createJob(tag).create(dispatcher);
            dispatcher.schedule(job);
        } catch (final FirebaseJobDispatcher.ScheduleFailedException e) {
            // Scheduling failures are reported here and are not rethrown to the caller.
            NewsBadgeSettingUtil.shouldNeverReachHere("Failed to register " + tag, e);
        }
    }

    public static void unregister(final Context context, final String tag) {
        NewsBadgeSettingUtil.trace(tag);
        final FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
        dispatcher.cancel(tag);
    }

    @Override
    public int onRunJob(final JobParameters parameters) {
        final String tag = parameters.getTag();
        NewsBadgeSettingUtil.trace(tag);
        return AbstractJob.createJob(tag).execute(getApplicationContext());
    }
}
