/*
 * Defines a non-recurring job that downloads news in Auto mode for the LocalService screen, at
 * most once per day. It runs 60 to 180 seconds after scheduling on any network, persists across
 * reboots, replaces a pending job with the same tag, and uses the linear retry strategy.
 * PeriodicNewsDownload also reads the daily record kept under this job's tag.
 */
package com.draratro.playmemories.mobile.service.scheduler.job;

import android.content.Context;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.info.EnumInfoFetchMode;
import com.draratro.playmemories.mobile.info.EnumInfoFetchScreen;
import com.draratro.playmemories.mobile.info.server.NewsServer;
import com.draratro.playmemories.mobile.scheduler.BackgroundJobService;
import com.draratro.playmemories.mobile.scheduler.job.AbstractJob;

public class OneoffNewsDownload extends AbstractJob {
	public static final String TAG;
	static {
		TAG = OneoffNewsDownload.class.getCanonicalName();
	}

	public static final int START_SECONDS = 60;
	public static final int END_SECONDS = START_SECONDS + 120;

	/**
	 * Binds the inherited static helper to this class's tag, so callers need not pass a tag.
	 */
	public static boolean isExecuted(final Context context) {
		return isExecuted(context, TAG);
	}

	public static void setExecuted(final Context context) {
		setExecuted(context, TAG);
	}

	@Override
	public Job create(final FirebaseJobDispatcher dispatcher) {
		final Job job = dispatcher.newJobBuilder()
			.setService(BackgroundJobService.class)
			.setTag(TAG)
			.setTrigger(Trigger.executionWindow(START_SECONDS, END_SECONDS))
			.setRecurring(false)
			.setLifetime(Lifetime.FOREVER)
			.setConstraints(Constraint.ON_ANY_NETWORK)
			.setReplaceCurrent(true)
			.setRetryStrategy(RetryStrategy.DEFAULT_LINEAR)
			.build();
		return job;
	}

	@Override
	public int execute(final Context context) {
		DeviceUtil.trace();

		// A run already recorded today returns a no-retry failure, so the linear retry strategy
		// does not apply to it.
		if (isExecuted(context)) {
			return JobService.RESULT_FAIL_NORETRY;
		}

		// try fetching news.
		NewsServer.Holder.sInstance.download(null, EnumInfoFetchMode.Auto, EnumInfoFetchScreen.LocalService);

		// The job passes no listener to download, so it records the day and reports success
		// without seeing the download's outcome.
		setExecuted(context);
		return JobService.RESULT_SUCCESS;
	}
}
