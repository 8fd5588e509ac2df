// Stand-in for Firebase JobDispatcher (not served here), which hands jobs to Google Play services to run
// later; this one runs them in-process on the main looper when their window opens.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL_RETRY = 1;
    public static final int RESULT_FAIL_NORETRY = 2;

    GooglePlayDriver mDriver;

    /** True while the job still runs on another thread; it then calls jobFinished. */
    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        if (mDriver != null) {
            mDriver.finished((Job) job, needsReschedule);
        }
    }

    void attach(Context context, GooglePlayDriver driver) {
        attachBaseContext(context);
        mDriver = driver;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
