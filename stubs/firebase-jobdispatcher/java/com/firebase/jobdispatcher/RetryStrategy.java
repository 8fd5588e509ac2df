// Stand-in for Firebase JobDispatcher (not served here), which hands jobs to Google Play services to run
// later; this one runs them in-process on the main looper when their window opens.
package com.firebase.jobdispatcher;

/** Waits initialBackoff seconds before the first retry, then more each time, up to maximumBackoff. */
public final class RetryStrategy {
    public static final int RETRY_POLICY_EXPONENTIAL = 1;
    public static final int RETRY_POLICY_LINEAR = 2;
    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy(RETRY_POLICY_EXPONENTIAL, 30, 3600);
    public static final RetryStrategy DEFAULT_LINEAR = new RetryStrategy(RETRY_POLICY_LINEAR, 30, 3600);

    final int mPolicy;
    final int mInitialBackoff;
    final int mMaximumBackoff;

    RetryStrategy(int policy, int initialBackoff, int maximumBackoff) {
        mPolicy = policy;
        mInitialBackoff = initialBackoff;
        mMaximumBackoff = maximumBackoff;
    }

    int backoffSeconds(int attempt) {
        long seconds = mPolicy == RETRY_POLICY_LINEAR ? (long) mInitialBackoff * attempt : (long) mInitialBackoff << Math.min(attempt - 1, 20);
        return (int) Math.min(seconds, mMaximumBackoff);
    }
}
