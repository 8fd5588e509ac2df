/*
 * Base for camera operations that can be started and stopped. Its own start, stop, canStart,
 * canStop and isExecuting only call AdbAssert.notImplemented and return false, so subclasses
 * override them. It holds the current request's callback, a listener set and a FIFO backlog of
 * deferred requests. A subclass queues requests in the backlog while a call is in flight and calls
 * runBackOrders when that call ends. notifyStateChanged posts each listener's onStateChanged to
 * the UI thread, and destroy raises the volatile mIsDestroyed flag and clears all of this shared
 * state.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.startstop;

import androidx.annotation.CallSuper;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationStateListener;
import com.draratro.playmemories.mobile.webapi.camera.operation.param.EeImagePoint;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Objects;

public abstract class AbstractCameraStartStopOperation implements ICameraStartStopOperation {
    public ICameraStartStopOperationCallback mCallback;
    public final BaseCamera mCamera;
    /**
     * Volatile so a destroy on one thread is seen by checks made later on other threads; subclass
     * reply handlers test it before touching mCallback.
     */
    public volatile boolean mIsDestroyed;
    public final HashSet<ICameraStartStopOperationStateListener> mListeners = new HashSet<>();
    /**
     * FIFO of deferred requests that is not synchronized itself; in AudioRec it is only used from
     * the UI thread, where start, stop and the posted reply handlers all run.
     */
    public final LinkedList<Runnable> mBacklog = new LinkedList<>();

    public AbstractCameraStartStopOperation(BaseCamera camera, EnumCameraStartStopOperation operation) {
        mCamera = camera;
    }

    @Override
    public boolean canStart() {
        AdbAssert.notImplemented();
        return false;
    }

    @Override
    public boolean canStop() {
        AdbAssert.notImplemented();
        return false;
    }

    @CallSuper
    public synchronized void destroy() {
        // Listeners are expected to have been removed before destroy; any that remain trip
        // shouldNeverReachHere and are then dropped by the clear below.
        mIsDestroyed = true;
        for (ICameraStartStopOperationStateListener listener : mListeners) {
            Objects.toString(listener);
            AdbAssert.shouldNeverReachHere();
        }
        mListeners.clear();
        mBacklog.clear();
        mCallback = null;
    }

    @Override
    public boolean isExecuting() {
        AdbAssert.notImplemented();
        return false;
    }

    public final void notifyStateChanged() {
        final ICameraStartStopOperationStateListener[] listeners;
        // Copies the listeners under the object lock, so the set can change while the loop below
        // runs and the monitor is not held while posting.
        synchronized (this) {
            int size = mListeners.size();
            listeners = new ICameraStartStopOperationStateListener[size];
            mListeners.toArray(listeners);
        }
        for (final ICameraStartStopOperationStateListener listener : listeners) {
            DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    listener.onStateChanged();
                }
            });
        }
    }

    /**
     * Runs at most the head of the backlog. The request it runs sets the busy flag again, and that
     * request's own reply calls this method once more, so queued requests drain one at a time. On
     * an empty backlog it does nothing.
     */
    public final void runBackOrders() {
        Runnable runnable = mBacklog.poll();
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void start(ICameraStartStopOperationCallback callback) {
        AdbAssert.notImplemented();
    }

    @Override
    public void start(EeImagePoint eeImagePoint, ICameraStartStopOperationCallback callback) {
        AdbAssert.notImplemented();
    }

    @Override
    public void stop(ICameraStartStopOperationCallback callback) {
        AdbAssert.notImplemented();
    }
}
