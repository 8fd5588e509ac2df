/*
 * Defines a one-time job that flushes usage tracking and starts a camera log upload, at most once
 * per day. It is scheduled to run 60 to 180 seconds after registration on any network, persists
 * across reboots, and replaces any pending job with the same tag. A second run on the same day
 * returns a no-retry failure.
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
import com.draratro.playmemories.mobile.analytics.camera.CameraLogUploader;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.scheduler.BackgroundJobService;
import com.draratro.playmemories.mobile.scheduler.job.AbstractJob;

public class OneoffLogUpload extends AbstractJob {
	public static final String TAG;
	static {
		// The canonical name serves as the tag, which lets createJob rebuild this class through
		// Class.forName.
		TAG = OneoffLogUpload.class.getCanonicalName();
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
		DeviceUtil.trace();

		// A run already recorded today ends with a no-retry failure, so the dispatcher does not
		// run it again.
		if (isExecuted(context, TAG)) {
			return JobService.RESULT_FAIL_NORETRY;
		}

		// store elapsed usage logs.
		Tracker.getInstance().dispatch();

		// try uploading logs.
		final CameraLogUploader cameraLogUploader = new CameraLogUploader();
		// The upload is handed to a thread pool only when mLog is non-null.
		if (DeviceUtil.isNotNull(cameraLogUploader.mLog, "mLog")) {
			GUIUtil.runOnThreadPool(cameraLogUploader.mUpload);
		}

		// The day is recorded whether or not mLog was present, so a later run the same day does no
		// work.
		setExecuted(context, TAG);
		return JobService.RESULT_SUCCESS;
	}
}
