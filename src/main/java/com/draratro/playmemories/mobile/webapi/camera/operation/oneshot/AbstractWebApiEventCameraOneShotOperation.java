/*
 * Adds Web API availability tracking to a one-shot operation: it registers with a WebApiEvent, and
 * canExecute is true only while that event's available API list contains the API this operation
 * calls. AvailableApiList events update the cached mCanExecute and notify observers only when that
 * value flips, while setupSucceeded refreshes it and always notifies. Subclasses use
 * mIsWebApiCalling to refuse overlapping requests, and destroy unregisters from the event.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;

// ワンショットなカメラ操作で、 Web API 実行中かどうかの状態を管理する抽象クラス。
public abstract class AbstractWebApiEventCameraOneShotOperation extends AbstractCameraOneShotOperation implements IWebApiEventListener {
    public final WebApiEvent mEvent;
    public final WebApiExecuter mExecuter;

    public EnumWebApi mExecuteApi;
    public volatile boolean mIsWebApiCalling;

    public AbstractWebApiEventCameraOneShotOperation(@NonNull final BaseCamera camera, @NonNull final EnumCameraOneShotOperation operation, @NonNull final WebApiExecuter executer, @NonNull WebApiEvent event, @NonNull final EnumWebApi executeApi) {
        super(camera, operation);

        this.mEvent = event;
        this.mExecuter = executer;
        this.mExecuteApi = executeApi;
        this.mEvent.addListener(this, EnumSet.of(EnumWebApiEvent.AvailableApiList));
    }

    /**
     * This form registers for no events and leaves mExecuteApi null, so canExecute returns false
     * unless mExecuteApi is assigned later.
     */
    public AbstractWebApiEventCameraOneShotOperation(@NonNull final BaseCamera camera, @NonNull final EnumCameraOneShotOperation operation, @NonNull final WebApiExecuter executer, @NonNull WebApiEvent event) {
        super(camera, operation);

        this.mEvent = event;
        this.mExecuter = executer;
        this.mEvent.addListener(this, EnumSet.noneOf(EnumWebApiEvent.class));
    }

    /* ICameraOneShotOperation */
    @Override
    public boolean canExecute() {
        if (mExecuteApi == null) {
            return false;
        }
        // Reads the event's current mAvailableApiList rather than the cached mCanExecute.
        return mEvent.mAvailableApiList.contains(mExecuteApi);
    }

    @CallSuper
    @Override
    public synchronized void destroy() {
        super.destroy();
        // Unregistering stops later events from reaching this instance; notifyEvent also returns
        // early once mIsDestroyed is set.
        mEvent.removeListener(this);
        mIsWebApiCalling = false;
    }

    /* IWebApiEventListener */
    @Override
    public void setupSucceeded(@NonNull final Camera camera) {
        mCanExecute = canExecute();
        notifyStateChanged();
    }

    @Override
    public void setupFailed(@NonNull final Camera camera, @NonNull final EnumErrorCode code) {
    }

    public boolean mCanExecute;
    @CallSuper
    @Override
    public void notifyEvent(@Nullable final BaseCamera camera, @NonNull final EnumWebApiEvent event, @Nullable final Object result) {
        if (mIsDestroyed) {
            return;
        }

        switch (event) {
        case AvailableApiList:
            // The payload must be an EnumWebApi array; a payload of any other type fails this
            // cast.
            HashSet<EnumWebApi> availableApiList = new HashSet<EnumWebApi>(Arrays.asList((EnumWebApi[]) result));
            boolean canExecute = availableApiList.contains(mExecuteApi);

            // Execute WebApi 可能、不可能が変わる時のみ状態が変わった事を通知します。
            if (mCanExecute != canExecute) {
                // Example: the cache is false and the new list now includes mExecuteApi, so
                // observers are notified and the cache becomes true; a repeat of the same list
                // then notifies no one.
                notifyStateChanged();
            }
            mCanExecute = canExecute;
            break;
        default:
            break;
        }
    }

    @Override
    public void errorOccurred(@NonNull final Camera camera, @NonNull final EnumErrorCode code) {
    }
}
