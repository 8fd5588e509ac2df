// Stand-in for Firebase JobDispatcher (not served here), which hands jobs to Google Play services to run
// later; this one runs them in-process on the main looper when their window opens.
package com.firebase.jobdispatcher;

public final class Job implements JobParameters {
    final String mTag;
    final String mService;
    final Trigger.ExecutionWindowTrigger mTrigger;
    final boolean mRecurring;
    final int mLifetime;
    final int[] mConstraints;
    final boolean mReplaceCurrent;
    final RetryStrategy mRetryStrategy;

    Job(Builder builder) {
        mTag = builder.mTag;
        mService = builder.mService.getName();
        mTrigger = builder.mTrigger;
        mRecurring = builder.mRecurring;
        mLifetime = builder.mLifetime;
        mConstraints = builder.mConstraints;
        mReplaceCurrent = builder.mReplaceCurrent;
        mRetryStrategy = builder.mRetryStrategy;
    }

    @Override
    public String getTag() {
        return mTag;
    }

    @Override
    public String getService() {
        return mService;
    }

    public static final class Builder {
        String mTag;
        Class<? extends JobService> mService;
        /**
         * The library's builder defaults to an immediate trigger; this stub defaults to a 0 to 30
         * second window, which still starts the job at once, since the driver posts it after the
         * window's start.
         */
        Trigger.ExecutionWindowTrigger mTrigger = Trigger.executionWindow(0, 30);
        boolean mRecurring;
        int mLifetime = Lifetime.UNTIL_NEXT_BOOT;
        int[] mConstraints = {Constraint.ON_UNMETERED_NETWORK};
        boolean mReplaceCurrent;
        RetryStrategy mRetryStrategy = RetryStrategy.DEFAULT_EXPONENTIAL;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            mService = service;
            return this;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setTrigger(Trigger.ExecutionWindowTrigger trigger) {
            mTrigger = trigger;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            mRecurring = recurring;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            mLifetime = lifetime;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            mConstraints = constraints;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            mReplaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            mRetryStrategy = retryStrategy;
            return this;
        }

        public Job build() {
            // The library checks a built job through its validator and throws that validator's
            // exception; this stub checks only the tag and the service, and throws
            // IllegalArgumentException.
            if (mTag == null || mTag.length() > 100) {
                throw new IllegalArgumentException("Tag must be set and at most 100 characters");
            }
            if (mService == null) {
                throw new IllegalArgumentException("Service can't be null");
            }
            return new Job(this);
        }
    }
}
