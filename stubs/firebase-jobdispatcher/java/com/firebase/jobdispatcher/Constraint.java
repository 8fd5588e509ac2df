// Stand-in for Firebase JobDispatcher (not served here), which hands jobs to Google Play services to run
// later; this one runs them in-process on the main looper when their window opens.
package com.firebase.jobdispatcher;

public final class Constraint {
    public static final int ON_UNMETERED_NETWORK = 1;
    public static final int ON_ANY_NETWORK = 2;
    public static final int DEVICE_CHARGING = 4;
    public static final int DEVICE_IDLE = 8;

    private Constraint() {
    }
}
