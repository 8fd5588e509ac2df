/*
 * Serves as the fallback that createJob returns when a tag cannot become a job: create reports
 * that it is not implemented and returns null, and execute does no work and returns a no-retry
 * failure.
 */
package com.draratro.playmemories.mobile.scheduler.job;

import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobService;
import com.draratro.playmemories.mobile.info.setting.NewsBadgeSettingUtil;

public class NullJob extends AbstractJob {
	public NullJob() {
	}

	@Override
	public Job create(final FirebaseJobDispatcher dispatcher) {
		NewsBadgeSettingUtil.notImplemented();
		return null;
	}

	@Override
	public int execute(final Context context) {
		// implement NOOP

		return JobService.RESULT_FAIL_NORETRY;
	}
}
