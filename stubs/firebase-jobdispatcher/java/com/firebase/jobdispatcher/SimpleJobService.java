// Stand-in for Firebase JobDispatcher (not served here), which hands jobs to Google Play services to run
// later; this one runs them in-process on the main looper when their window opens.
package com.firebase.jobdispatcher;

/** Runs onRunJob on its own thread; RESULT_FAIL_RETRY asks for the job again later. */
public abstract class SimpleJobService extends JobService {
    public abstract int onRunJob(JobParameters job);

    @Override
    public boolean onStartJob(final JobParameters job) {
        new Thread(() -> jobFinished(job, onRunJob(job) == RESULT_FAIL_RETRY), job.getTag()).start();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        return false;
    }
}
