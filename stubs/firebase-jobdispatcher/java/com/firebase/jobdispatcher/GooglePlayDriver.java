// Stand-in for Firebase JobDispatcher (not served here), which hands jobs to Google Play services to run
// later; this one runs them in-process on the main looper when their window opens.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class GooglePlayDriver implements Driver {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    /** The pending run of each scheduled tag, shared by every driver as the one scheduler is. */
    private static final Map<String, Runnable> sPending = new HashMap<>();
    private static final Map<String, Integer> sAttempts = new HashMap<>();
    private final Context mContext;

    public GooglePlayDriver(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public int schedule(Job job) {
        synchronized (sPending) {
            if (sPending.containsKey(job.mTag) && !job.mReplaceCurrent) {
                return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
            }
            cancel(job.mTag);
            sAttempts.remove(job.mTag);
            post(job, job.mTrigger.mWindowStart);
        }
        return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
    }

    private void post(final Job job, int delaySeconds) {
        Runnable run = () -> {
            synchronized (sPending) {
                sPending.remove(job.mTag);
            }
            start(job);
        };
        sPending.put(job.mTag, run);
        sHandler.postDelayed(run, delaySeconds * 1000L);
    }

    private void start(Job job) {
        try {
            JobService service = (JobService) Class.forName(job.mService).getDeclaredConstructor().newInstance();
            service.attach(mContext, this);
            service.onCreate();
            if (!service.onStartJob(job)) {
                finished(job, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't start " + job.mService, e);
        }
    }

    /** A retry waits as the retry strategy says; a recurring job runs again one window later. */
    void finished(Job job, boolean needsReschedule) {
        synchronized (sPending) {
            if (needsReschedule) {
                int attempt = sAttempts.containsKey(job.mTag) ? sAttempts.get(job.mTag) + 1 : 1;
                sAttempts.put(job.mTag, attempt);
                post(job, job.mRetryStrategy.backoffSeconds(attempt));
            } else {
                sAttempts.remove(job.mTag);
                if (job.mRecurring) {
                    post(job, job.mTrigger.mWindowEnd);
                }
            }
        }
    }

    @Override
    public int cancel(String tag) {
        synchronized (sPending) {
            Runnable run = sPending.remove(tag);
            if (run != null) {
                sHandler.removeCallbacks(run);
            }
        }
        return FirebaseJobDispatcher.CANCEL_RESULT_SUCCESS;
    }
}
