// Stand-in for Firebase JobDispatcher (not served here), which hands jobs to Google Play services to run
// later; this one runs them in-process on the main looper when their window opens.
package com.firebase.jobdispatcher;

public final class Trigger {
    private Trigger() {
    }

    /** Run between windowStart and windowEnd seconds from when the job is scheduled. */
    public static final class ExecutionWindowTrigger {
        final int mWindowStart;
        final int mWindowEnd;

        ExecutionWindowTrigger(int windowStart, int windowEnd) {
            mWindowStart = windowStart;
            mWindowEnd = windowEnd;
        }

        public int getWindowStart() {
            return mWindowStart;
        }

        public int getWindowEnd() {
            return mWindowEnd;
        }
    }

    public static ExecutionWindowTrigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart) {
            throw new IllegalArgumentException("Window start can't be negative or greater than window end");
        }
        return new ExecutionWindowTrigger(windowStart, windowEnd);
    }
}
