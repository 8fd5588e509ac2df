/*
 * Starts or stops an operation on several cameras of a group together and folds their answers into
 * one success or failure report, queuing requests that arrive while the same operation is still
 * pending. The listener methods keep mOperations in step with the group. start, startOneOrMore and
 * stopOneOrMore choose the target cameras, register them through prepareForExecution and call each
 * camera, and operationExecuted and executionFailed remove cameras from the pending set. When that
 * set empties, doAggregatedCallback reports the outcome, frees the operation and hands the head of
 * mBacklog to the UI thread, so deferred requests are released one at a time. The synchronized
 * methods share the maps under the object's lock.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import com.draratro.playmemories.mobile.camera.AbstractCameraManager;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.startstop.CameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Passed as this to each camera's start or stop call, so per-camera results return through
 * operationExecuted and executionFailed before being forwarded to the caller.
 */
public final class CameraStartStopOperationAggregator implements ICameraManager.ICameraManagerListener, ICameraStartStopOperationCallback {
    public boolean mDestroyed;
    /**
     * Set once topologySwitchStarted has removed the listener, so destroy skips removing it again.
     */
    public boolean mIsTopologySwitched;
    public final IMultipleCameraManager mCameraManager;
    /**
     * Cameras in the group keyed to their start/stop handles; isExecuting and the three request
     * methods look cameras up here, so every camera they are given must be a key.
     */
    public final HashMap<BaseCamera, CameraStartStopOperation> mOperations = new HashMap<>();
    public final EnumCameraGroup mGroup;
    /**
     * A key means that operation has a run pending; a new request for it is queued in mBacklog
     * instead of being started.
     */
    public final HashMap<EnumCameraStartStopOperation, ICameraStartStopOperationAggregatorCallback> mAggregatedCallbacks = new HashMap<>();
    /**
     * True at the start of each run and set false by any failing camera.
     */
    public final HashMap<EnumCameraStartStopOperation, AtomicBoolean> mAggregatedResults = new HashMap<>();
    /**
     * Per operation, the targeted cameras still owing an answer, each mapped to the caller's
     * per-camera callback.
     */
    public final HashMap<EnumCameraStartStopOperation, HashMap<BaseCamera, ICameraStartStopOperationCallback>> mCallbacks = new HashMap<>();
    /**
     * Deferred request replays in arrival order; it is shared by all operations, so the entry
     * released after one operation finishes can belong to another.
     */
    public final LinkedList<Runnable> mBacklog = new LinkedList<>();

    public CameraStartStopOperationAggregator(final IMultipleCameraManager cameraManager, final EnumCameraGroup group) {
        StringsKt__AppendableKt.trace$1();
        this.mCameraManager = cameraManager;
        this.mGroup = group;
        this.mCameraManager.addListener(this.mGroup, this);
        for (final BaseCamera camera : this.mCameraManager.getCameras(this.mGroup).values()) {
            this.cameraAdded(camera);
        }
    }

    @Override
    public synchronized void cameraAdded(final BaseCamera camera) {
        if (this.mDestroyed) {
            return;
        }
        final boolean containsKey = this.mOperations.containsKey(camera);
        Objects.toString(camera);
        if (!AdbAssert.isFalse(containsKey)) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        this.mOperations.put(camera, camera.getCameraStartStopOperation());
    }

    @Override
    public void cameraFailedToConnect() {
    }

    @Override
    public void cameraFound(final DeviceDescription info) {
    }

    /**
     * Removing a pending camera counts as its answer and keeps the aggregate flag, so the run can
     * finish here and release the next backlog entry.
     */
    @Override
    public synchronized void cameraRemoved(final BaseCamera camera, final ICameraManager.EnumRemovalReason reason) {
        final boolean containsKey = this.mOperations.containsKey(camera);
        Objects.toString(camera);
        if (!AdbAssert.isTrue(containsKey)) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        this.mOperations.remove(camera);
        for (final EnumCameraStartStopOperation operation : this.mCallbacks.keySet()) {
            final HashMap<BaseCamera, ICameraStartStopOperationCallback> callbacks = this.mCallbacks.get(operation);
            if (callbacks.containsKey(camera)) {
                callbacks.remove(camera);
                if (!callbacks.isEmpty()) {
                    continue;
                }
                doAggregatedCallback(operation);
            }
        }
    }

    /**
     * True as soon as any one camera can start the operation, and false for an empty group.
     * Example: with cameras A and B where only B can start, the result is true.
     */
    public synchronized boolean canStartOneOrMore(final EnumCameraStartStopOperation operation) {
        if (this.mDestroyed) {
            return false;
        }
        boolean result = false;
        for (final CameraStartStopOperation startStopOperation : this.mOperations.values()) {
            if (startStopOperation.getOperation(operation).canStart()) {
                result = true;
                break;
            }
        }
        StringsKt__AppendableKt.trace$1();
        return result;
    }

    /**
     * Pending runs and queued replays are discarded without any aggregate callback. A replay
     * already posted does nothing, because start, startOneOrMore and stopOneOrMore return early
     * once mDestroyed is set.
     */
    public synchronized void destroy() {
        StringsKt__AppendableKt.trace$1();
        this.mDestroyed = true;
        if (!this.mIsTopologySwitched) {
            this.mCameraManager.removeListener(this.mGroup, this);
        }
        this.mBacklog.clear();
        this.mOperations.clear();
        this.mAggregatedCallbacks.clear();
        this.mAggregatedResults.clear();
        this.mCallbacks.clear();
    }

    /**
     * Reports the outcome, frees the operation for a new run and then releases exactly one queued
     * request, so each finished run lets at most one deferred request proceed.
     */
    public void doAggregatedCallback(final EnumCameraStartStopOperation operation) {
        final boolean containsKey = this.mAggregatedCallbacks.containsKey(operation);
        Objects.toString(operation);
        if (!AdbAssert.isTrue(containsKey)) {
            return;
        }
        if (this.mAggregatedResults.get(operation).get()) {
            this.mAggregatedCallbacks.get(operation).operationCompletelyExecuted(operation);
        } else {
            this.mAggregatedCallbacks.get(operation).moreThanOneExecutionFailed(operation);
        }
        this.mAggregatedCallbacks.remove(operation);
        this.mAggregatedResults.remove(operation);
        synchronized (this) {
            // Run the next request that was queued while this one was in progress.
            this.runNextQueued();
        }
    }

    /**
     * Hands the oldest queued request to ThreadUtil.postToUiThread; nothing happens when the queue
     * is empty.
     */
    private void runNextQueued() {
        final Runnable runnable = this.mBacklog.poll();
        if (runnable != null) {
            ThreadUtil.postToUiThread(runnable);
        }
    }

    /**
     * Forwards the failure to the caller's callback, drops the camera from the pending set and
     * marks the run failed; the aggregate report waits until every targeted camera has answered or
     * been removed.
     */
    @Override
    public synchronized void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation operation, final EnumErrorCode error) {
        if (this.mDestroyed) {
            return;
        }
        final boolean containsKey = this.mCallbacks.containsKey(operation);
        Objects.toString(operation);
        if (!AdbAssert.isTrue(containsKey)) {
            return ;
        }
        final HashMap<BaseCamera, ICameraStartStopOperationCallback> callbacks = this.mCallbacks.get(operation);
        final boolean containsCamera = callbacks.containsKey(camera);
        Objects.toString(camera);
        if (!AdbAssert.isTrue(containsCamera)) {
            return ;
        }
        final boolean containsResult = this.mAggregatedResults.containsKey(operation);
        Objects.toString(operation);
        if (!AdbAssert.isTrue(containsResult)) {
            return ;
        }
        StringsKt__AppendableKt.trace$1();
        callbacks.get(camera).executionFailed(camera, operation, error);
        callbacks.remove(camera);
        this.mAggregatedResults.get(operation).getAndSet(false);
        if (callbacks.isEmpty()) {
            this.doAggregatedCallback(operation);
        }
    }

    /**
     * True when any listed camera reports the operation already in progress. Each listed camera
     * must be a key of mOperations, as get would otherwise give null; the request methods build
     * the list from those keys.
     */
    public synchronized boolean isExecuting(final EnumCameraStartStopOperation operation, final ArrayList<BaseCamera> cameras) {
        if (this.mDestroyed) {
            return false;
        }
        boolean result = false;
        for (final BaseCamera camera : cameras) {
            if (this.mOperations.get(camera).getOperation(operation).isExecuting()) {
                result = true;
                break;
            }
        }
        StringsKt__AppendableKt.trace$1();
        return result;
    }

    /**
     * Success leaves the aggregate flag unchanged; the run ends once the last targeted camera
     * answers.
     */
    @Override
    public synchronized void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation operation) {
        if (this.mDestroyed) {
            return ;
        }
        final boolean containsKey = this.mCallbacks.containsKey(operation);
        Objects.toString(operation);
        if (!AdbAssert.isTrue(containsKey)) {
            return;
        }
        final HashMap<BaseCamera, ICameraStartStopOperationCallback> callbacks = this.mCallbacks.get(operation);
        final boolean containsCamera = callbacks.containsKey(camera);
        Objects.toString(camera);
        if (!AdbAssert.isTrue(containsCamera)) {
            return ;
        }
        final boolean containsResult = this.mAggregatedResults.containsKey(operation);
        Objects.toString(operation);
        if (!AdbAssert.isTrue(containsResult)) {
            return ;
        }
        StringsKt__AppendableKt.trace$1();
        callbacks.get(camera).operationExecuted(camera, operation);
        callbacks.remove(camera);
        if (callbacks.isEmpty()) {
            doAggregatedCallback(operation);
        }
    }

    /**
     * Registers only the cameras passed in, so the run ends when those answer, not the whole
     * group. Resetting the flag to true keeps an earlier failure from carrying over, and the inner
     * callback map is created once per operation and reused.
     */
    public void prepareForExecution(final EnumCameraStartStopOperation operation, final ArrayList<BaseCamera> cameras, final ICameraStartStopOperationCallback callback, final ICameraStartStopOperationAggregatorCallback aggregatorCallback) {
        if (this.mDestroyed) {
            return;
        }
        this.mAggregatedResults.put(operation, new AtomicBoolean(true));
        this.mAggregatedCallbacks.put(operation, aggregatorCallback);
        if (!this.mCallbacks.containsKey(operation)) {
            this.mCallbacks.put(operation, new HashMap<BaseCamera, ICameraStartStopOperationCallback>());
        }
        for (final BaseCamera camera : cameras) {
            this.mCallbacks.get(operation).put(camera, callback);
        }
    }

    @Override
    public void primaryCameraChanged(final BaseCamera newPrimary) {
    }

    /**
     * A request for an operation already pending is wrapped in a Runnable that calls start again
     * with the same arguments and appended to mBacklog; if the operation is still pending when the
     * replay runs, it is queued again at the tail.
     */
    public synchronized void start(final EnumCameraStartStopOperation operation, final ICameraStartStopOperationCallback callback, final ICameraStartStopOperationAggregatorCallback aggregatorCallback) {
        if (this.mDestroyed) {
            return;
        }
        final boolean containsKey = this.mAggregatedCallbacks.containsKey(operation);
        operation.toString();
        if (!AdbAssert.isFalse(containsKey)) {
            // The same operation is still running; retry once it has finished.
            this.mBacklog.add((Runnable)new Runnable() {
                @Override
                public void run() {
                    start(operation, callback, aggregatorCallback);
                }
            });
            return;
        }
        StringsKt__AppendableKt.trace$1();
        final ArrayList<BaseCamera> list = new ArrayList<>();
        // MovieRec targets only cameras whose current shoot mode is movie; other operations target
        // every camera. Example: with three cameras of which two are in movie mode, MovieRec
        // starts on those two.
        if (operation == EnumCameraStartStopOperation.MovieRec) {
            for (final BaseCamera camera : this.mOperations.keySet()) {
                if (camera.getWebApiEvent().mShootMode.mCurrentShootMode != EnumShootMode.movie) {
                    continue;
                }
                list.add(camera);
            }
        } else {
            list.addAll(this.mOperations.keySet());
        }
        // An empty target list fails at once, and the next queued request is released here because
        // this request never reaches doAggregatedCallback.
        if (!AdbAssert.isFalse(list.isEmpty())) {
            aggregatorCallback.moreThanOneExecutionFailed(operation);
            this.runNextQueued();
            return ;
        }
        // If any target camera already reports the operation running, the whole request fails
        // before any camera is called.
        final boolean executing = this.isExecuting(operation, list);
        operation.toString();
        if (!AdbAssert.isFalse(executing)) {
            aggregatorCallback.moreThanOneExecutionFailed(operation);
            this.runNextQueued();
            return ;
        }
        // Registration precedes the start calls so that an answer arriving during a start call
        // finds its pending entry.
        this.prepareForExecution(operation, list, callback, aggregatorCallback);
        for (final BaseCamera camera2 : list) {
            this.mOperations.get(camera2).getOperation(operation).start(this);
        }
    }

    /**
     * Targets only cameras whose handle says canStart, leaving the others out instead of failing
     * the run. Example: if two of three cameras can start, the run completes once those two
     * answer. Queuing and early failure work as in start.
     */
    public synchronized void startOneOrMore(final EnumCameraStartStopOperation operation, final ICameraStartStopOperationCallback callback, final ICameraStartStopOperationAggregatorCallback aggregatorCallback) {
        if (this.mDestroyed) {
            return;
        }
        final boolean containsKey = this.mAggregatedCallbacks.containsKey(operation);
        operation.toString();
        if (!AdbAssert.isFalse(containsKey)) {
            // The same operation is still running; retry once it has finished.
            this.mBacklog.add((Runnable)new Runnable() {
                @Override
                public void run() {
                    startOneOrMore(operation, callback, aggregatorCallback);
                }
            });
            return ;
        }
        StringsKt__AppendableKt.trace$1();
        final ArrayList<BaseCamera> list = new ArrayList<>();
        for (final BaseCamera camera : this.mOperations.keySet()) {
            if (this.mOperations.get(camera).getOperation(operation).canStart()) {
                list.add(camera);
            }
        }
        if (!AdbAssert.isFalse(list.isEmpty())) {
            aggregatorCallback.moreThanOneExecutionFailed(operation);
            this.runNextQueued();
            return ;
        }
        final boolean executing = this.isExecuting(operation, list);
        operation.toString();
        if (!AdbAssert.isFalse(executing)) {
            aggregatorCallback.moreThanOneExecutionFailed(operation);
            this.runNextQueued();
            return ;
        }
        this.prepareForExecution(operation, list, callback, aggregatorCallback);
        for (final BaseCamera camera2 : list) {
            this.mOperations.get(camera2).getOperation(operation).start(this);
        }
    }

    /**
     * Same shape as startOneOrMore, but it targets cameras whose handle says canStop and calls
     * stop on each; with none able to stop, it fails at once and releases the next queued request.
     */
    public synchronized void stopOneOrMore(final EnumCameraStartStopOperation operation, final ICameraStartStopOperationCallback callback, final ICameraStartStopOperationAggregatorCallback aggregatorCallback) {
        if (this.mDestroyed) {
            return;
        }
        final boolean containsKey = this.mAggregatedCallbacks.containsKey(operation);
        operation.toString();
        if (!AdbAssert.isFalse(containsKey)) {
            // The same operation is still running; retry once it has finished.
            this.mBacklog.add((Runnable)new Runnable() {
                @Override
                public void run() {
                    stopOneOrMore(operation, callback, aggregatorCallback);
                }
            });
            return ;
        }
        StringsKt__AppendableKt.trace$1();
        final ArrayList<BaseCamera> list = new ArrayList<>();
        for (final BaseCamera camera : this.mOperations.keySet()) {
            if (this.mOperations.get(camera).getOperation(operation).canStop()) {
                list.add(camera);
            }
        }
        if (!AdbAssert.isFalse(list.isEmpty())) {
            aggregatorCallback.moreThanOneExecutionFailed(operation);
            this.runNextQueued();
            return;
        }
        final boolean executing = this.isExecuting(operation, list);
        operation.toString();
        if (!AdbAssert.isFalse(executing)) {
            aggregatorCallback.moreThanOneExecutionFailed(operation);
            this.runNextQueued();
            return ;
        }
        this.prepareForExecution(operation, list, callback, aggregatorCallback);
        for (final BaseCamera camera2 : list) {
            this.mOperations.get(camera2).getOperation(operation).stop(this);
        }
    }

    /**
     * Unregisters at once and records it so destroy does not unregister again; it returns null and
     * leaves the queue and pending runs in place.
     */
    @Override
    public ICameraManager.ITopologySwitchResult topologySwitchStarted(final ICameraManager cameraManager) {
        this.mCameraManager.removeListener(this.mGroup, this);
        this.mIsTopologySwitched = true;
        return null;
    }
}
