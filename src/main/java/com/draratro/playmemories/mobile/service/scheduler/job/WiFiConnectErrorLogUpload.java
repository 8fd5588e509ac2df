/*
 * Defines a one-time job that flushes usage tracking and then uploads Wi-Fi connection error logs,
 * at most once per day. It is scheduled for 60 to 180 seconds after registration on any network,
 * persists across reboots, and replaces a pending job with the same tag.
 */
package com.draratro.playmemories.mobile.service.scheduler.job;

import android.content.Context;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.Trigger;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.connectlog.WiFiConnectErrorLogUploader;
import com.draratro.playmemories.mobile.info.setting.NewsBadgeSettingUtil;
import com.draratro.playmemories.mobile.scheduler.BackgroundJobService;
import com.draratro.playmemories.mobile.scheduler.job.AbstractJob;

public class WiFiConnectErrorLogUpload extends AbstractJob {
	public static final String TAG;
	static {
		TAG = WiFiConnectErrorLogUpload.class.getCanonicalName();
	}

	public static final int START_SECONDS = 60;
	/**
	 * The window closes 120 seconds after it opens: 60 + 120 = 180 seconds.
	 */
	public static final int END_SECONDS = START_SECONDS + 120;

	@Override
	public Job create(final FirebaseJobDispatcher dispatcher) {
		final Job job = dispatcher.newJobBuilder()
			.setService(BackgroundJobService.class)
			.setTag(TAG)
			.setTrigger(Trigger.executionWindow(START_SECONDS, END_SECONDS))
			.setLifetime(Lifetime.FOREVER)
			.setConstraints(Constraint.ON_ANY_NETWORK)
			.setReplaceCurrent(true)
			.build();
		return job;
	}

	@Override
	public int execute(final Context context) {
		NewsBadgeSettingUtil.trace();

		// A run already recorded today ends with a no-retry failure, so the dispatcher does not
		// run it again.
		if (isExecuted(context, TAG)) {
			return JobService.RESULT_FAIL_NORETRY;
		}

		// store elapsed usage logs.
		Tracker.getInstance().dispatch();

		// try uploading logs.
		new WiFiConnectErrorLogUploader().mUpload.run();

		// run() is called directly, so the upload finishes on the thread running execute before
		// the day is recorded; if it throws, no date is stored.
		setExecuted(context, TAG);
		return JobService.RESULT_SUCCESS;
	}
}
