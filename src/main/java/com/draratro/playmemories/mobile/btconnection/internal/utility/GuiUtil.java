/*
 * Runs a task on the Android main thread. If the caller already is the main thread it runs the
 * task directly; otherwise it posts the task to the shared main-thread handler held in ThreadUtil.
 */
package com.draratro.playmemories.mobile.btconnection.internal.utility;

import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

/** GUI の補助クラス */
public final class GuiUtil {
    /** GUI スレッド上で実行する。  */
    public static void runOnUiThread(final Runnable runnable) {
        ExecutorService executorService = ThreadUtil.sExecutorService;
        // The check compares against the main Looper's thread. A call from the UI thread finishes
        // the task before returning, while a call from any other thread only queues it.
        if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
            runnable.run();
        } else {
            postToUiThread(runnable);
        }
    }

    /** {@code Handler.post()} を呼び出すだけ。 */
    public static void postToUiThread(final Runnable runnable) {
        ThreadUtil.sMainThreadHandler.post(runnable);
    }

    static {
        new ThreadLocal<SimpleDateFormat>()
        {
             @Override
             public final SimpleDateFormat initialValue() {
                 return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
             }
        };
    }
}
