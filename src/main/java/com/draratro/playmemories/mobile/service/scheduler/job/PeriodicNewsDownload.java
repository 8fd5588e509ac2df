/*
 * Defines a recurring job that polls for news about once a day and listens for the download
 * outcome. A run ends with a no-retry failure when the one-off news download already ran today.
 * Otherwise it downloads in Polling mode for the IntervalService screen and records the day under
 * its own tag. The listener callbacks only trace, and only for Polling mode.
 */
package com.draratro.playmemories.mobile.service.scheduler.job;

import android.content.Context;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.Trigger;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.info.EnumInfoFetchMode;
import com.draratro.playmemories.mobile.info.EnumInfoFetchScreen;
import com.draratro.playmemories.mobile.info.server.NewsServer;
import com.draratro.playmemories.mobile.scheduler.BackgroundJobService;
import com.draratro.playmemories.mobile.scheduler.job.AbstractJob;

public class PeriodicNewsDownload extends AbstractJob implements NewsServer.INewsServerListener {
	public static final String TAG;
	static {
		TAG = PeriodicNewsDownload.class.getCanonicalName();
	}

	/**
	 * 60 * 60 * 24 = 86400 seconds.
	 */
	public static final int ONE_DAY_SECONDS = 60 * 60 * 24;

	@Override
	public Job create(final FirebaseJobDispatcher dispatcher) {
		final Job job = dispatcher.newJobBuilder()
			.setService(BackgroundJobService.class)
			.setTag(TAG)
			.setTrigger(Trigger.executionWindow(ONE_DAY_SECONDS, ONE_DAY_SECONDS))
			.setRecurring(true)
			.setLifetime(Lifetime.FOREVER)
			.setConstraints(Constraint.ON_ANY_NETWORK)
			.setReplaceCurrent(true)
			.build();
		return job;
	}

	@Override
	public int execute(final Context context) {
		DeviceUtil.trace();

		// Checks the one-off job's record rather than its own, so this job skips days on which the
		// one-off download has already run.
		if (isExecuted(context, OneoffNewsDownload.TAG)) {
			return JobService.RESULT_FAIL_NORETRY;
		}

		// try fetching news.
		NewsServer.Holder.sInstance.download(this, EnumInfoFetchMode.Polling, EnumInfoFetchScreen.IntervalService);

		// Stored under this class's tag, separate from the one-off job's record.
		setExecuted(context, TAG);
		return JobService.RESULT_SUCCESS;
	}

	@Override
	public void onDownloadSucceeded(final EnumInfoFetchMode mode) {
		// Callbacks for other modes are ignored here.
		if (EnumInfoFetchMode.Polling.equals(mode)) {
			DeviceUtil.trace();
		}
	}

	@Override
	public void onDownloadFailed(final EnumInfoFetchMode mode) {
		if (EnumInfoFetchMode.Polling.equals(mode)) {
			DeviceUtil.trace();
		}
	}
}
