/*
 * Base for one-shot operations: it holds the camera, the pending result callback and a destroyed
 * flag that subclasses check before acting. Observers in mListeners are told about changes through
 * notifyStateChanged, which posts each call to the UI thread. destroy marks the instance dead and
 * drops the listeners and the callback; the default canExecute and execute only report through
 * AdbAssert that they are not implemented, so subclasses override them.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationStateListener;

import java.util.HashSet;
import java.util.Objects;

// ワンショットなカメラ操作の基本動作を実装した抽象クラス。
public abstract class AbstractCameraOneShotOperation implements ICameraOneShotOperation {
    public final BaseCamera mCamera;
    /**
     * Volatile because destroy sets it under the lock, while other code reads it without the lock,
     * for example in runnables posted to the UI thread.
     */
    public volatile boolean mIsDestroyed;
    /**
     * Set by a subclass when it accepts a request and cleared by destroy; a subclass reads it when
     * a result is delivered.
     */
    public ICameraOneShotOperationCallback mCallback;

    public AbstractCameraOneShotOperation(@NonNull final BaseCamera camera, @NonNull final EnumCameraOneShotOperation operation) {
        super();

        this.mCamera = camera;
    }

    @Override
    public boolean canExecute() {
        AdbAssert.notImplemented();
        return false;
    }

    /* ICameraOneShotOperationStateListener */
    public final HashSet<ICameraOneShotOperationStateListener> mListeners = new HashSet<ICameraOneShotOperationStateListener>();

    public final void notifyStateChanged() {
        int size;
        final ICameraOneShotOperationStateListener[] listeners;
        // The set is copied under the lock, so listeners can be added or removed while the posted
        // runnables are still waiting to run.
        synchronized (this) {
            size = mListeners.size();
            listeners = new ICameraOneShotOperationStateListener[size];
            mListeners.toArray(listeners);
        }

        for (int i = 0; i < size; ++i) {
            final ICameraOneShotOperationStateListener listener = listeners[i];
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onStateChanged();
                }
            });
        }
    }

    @CallSuper
    public synchronized void destroy() {
        mIsDestroyed = true;

        // Listeners are expected to be gone by this point; any listener still registered trips
        // this assertion before the set is cleared.
        for (ICameraOneShotOperationStateListener listener : mListeners) {
            Objects.toString(listener);
            AdbAssert.shouldNeverReachHere();
        }
        mListeners.clear();

        mCallback = null;
    }

    @Override
    public void execute(@NonNull ICameraOneShotOperationCallback callback) {
        AdbAssert.notImplemented();
    }

    @Override
    public void execute(@NonNull final Object argument, @NonNull ICameraOneShotOperationCallback callback) {
        AdbAssert.notImplemented();
    }
}
