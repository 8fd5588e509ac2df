package com.draratro.playmemories.mobile.btconnection.internal.utility;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Class which contains a set of common functions generally used in accessing Thread */
public final class ThreadUtil {

    /** Thread pool for tasks */
    public static final ExecutorService sExecutorService = Executors.newCachedThreadPool();

    /** {@link Handler} for UI Thread */
    public static final Handler sMainThreadHandler = new Handler(Looper.getMainLooper());

    /* Starts a background handler thread. */
    static {
        HandlerThread thread = new HandlerThread(ThreadUtil.class.toString(), 10);
        // start() must come before getLooper(), which returns null for a thread that is not alive
        // and otherwise waits until the looper is ready.
        thread.start();
        new Handler(thread.getLooper());
    }
}
