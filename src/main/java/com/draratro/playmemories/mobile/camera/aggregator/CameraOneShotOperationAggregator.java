/*
 * Runs a one-shot operation on every camera in a camera group at once and turns the per-camera
 * answers into a single success or failure report. The manager's listener methods keep mOperations
 * in step with the group's connected cameras. execute records a pending entry per camera through
 * prepareForExecution and then fires the operation on each one, and operationExecuted and
 * executionFailed tick those entries off as results arrive. When the last pending camera for an
 * operation answers or is removed, doAggregatedCallback reports the combined outcome and frees the
 * operation for another run. The synchronized methods share the maps under the object's lock, and
 * doAggregatedCallback and prepareForExecution are reached from inside them.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import com.draratro.playmemories.mobile.camera.AbstractCameraManager;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.oneshot.CameraOneShotOperation;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Acts as its own per-camera result callback: execute passes this to each camera's operation, so
 * results come back through operationExecuted and executionFailed before they reach the caller's
 * callback.
 */
public final class CameraOneShotOperationAggregator implements ICameraManager.ICameraManagerListener, ICameraOneShotOperationCallback {
    public boolean mDestroyed;
    /**
     * Set once topologySwitchStarted has already unregistered the listener, so destroy does not
     * unregister it a second time.
     */
    public boolean mIsTopologySwitched;
    public final IMultipleCameraManager mCameraManager;
    /**
     * Each camera currently in the group, keyed to the one-shot operation handle it supplied when
     * added; execute and canExecute act on exactly these cameras.
     */
    public final HashMap<BaseCamera, CameraOneShotOperation> mOperations = new HashMap<>();
    public final EnumCameraGroup mGroup;
    /**
     * A key here means that operation is in flight; execute refuses a second run of it until
     * doAggregatedCallback removes the entry.
     */
    public final HashMap<EnumCameraOneShotOperation, ICameraOneShotOperationAggregatorCallback> mAggregatedCallbacks = new HashMap<>();
    /**
     * Starts true for each run and is cleared by the first failure, so one failing camera among
     * many makes the run report moreThanOneExecutionFailed.
     */
    public final HashMap<EnumCameraOneShotOperation, AtomicBoolean> mAggregatedResults = new HashMap<>();
    /**
     * Per operation, the cameras that still owe a result, each mapped to the caller's per-camera
     * callback; the run finishes when this inner map empties, and the inner map is kept and
     * refilled between runs.
     */
    public final HashMap<EnumCameraOneShotOperation, HashMap<BaseCamera, ICameraOneShotOperationCallback>> mCallbacks = new HashMap<>();

    public CameraOneShotOperationAggregator(final IMultipleCameraManager cameraManager, final EnumCameraGroup group) {
        StringsKt__AppendableKt.trace$1();
        this.mCameraManager = cameraManager;
        this.mGroup = group;
        // Existing cameras are seeded by calling cameraAdded directly, so they follow the same
        // path as cameras that join later.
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
        // Continues only when AdbAssert.isFalse returns true for containsKey; otherwise the handle
        // already stored for this camera is kept.
        if (!AdbAssert.isFalse(containsKey)) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        this.mOperations.put(camera, camera.getCameraOneShotOperation());
    }

    @Override
    public void cameraFailedToConnect() {
    }

    @Override
    public void cameraFound(final DeviceDescription info) {
    }

    /**
     * A removed camera counts as answered without touching the aggregate flag, so if it was the
     * last one pending, the run completes with the result gathered so far. Example: two cameras
     * run an operation, the first succeeds and the second is removed, so
     * operationCompletelyExecuted fires.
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
        for (final EnumCameraOneShotOperation operation : this.mCallbacks.keySet()) {
            final HashMap<BaseCamera, ICameraOneShotOperationCallback> callbacks = this.mCallbacks.get(operation);
            if (callbacks.containsKey(camera)) {
                callbacks.remove(camera);
                if (!callbacks.isEmpty()) {
                    continue;
                }
                doAggregatedCallback(operation);
            }
        }
    }

    public synchronized boolean canExecute(final EnumCameraOneShotOperation operation) {
        if (this.mDestroyed) {
            return false;
        }
        // Executable only when there is at least one camera and every camera can execute it.
        boolean result = false;
        if (!this.mOperations.isEmpty()) {
            result = true;
            for (final CameraOneShotOperation oneShotOperation : this.mOperations.values()) {
                if (!oneShotOperation.getOperation(operation).canExecute()) {
                    result = false;
                    break;
                }
            }
        }
        StringsKt__AppendableKt.trace$1();
        return result;
    }

    /**
     * Listener removal is skipped if a topology switch already did it. Clearing the maps drops
     * pending runs without calling any aggregate callback, so a caller waiting on one hears
     * nothing.
     */
    public synchronized void destroy() {
        StringsKt__AppendableKt.trace$1();
        this.mDestroyed = true;
        if (!this.mIsTopologySwitched) {
            this.mCameraManager.removeListener(this.mGroup, this);
        }
        this.mOperations.clear();
        this.mAggregatedCallbacks.clear();
        this.mAggregatedResults.clear();
        this.mCallbacks.clear();
    }

    /**
     * Not synchronized itself; it runs inside the lock of the synchronized caller that saw the
     * last pending camera leave. Removing both entries afterward lets execute accept the same
     * operation again, while the emptied inner map in mCallbacks stays for prepareForExecution to
     * reuse.
     */
    public void doAggregatedCallback(final EnumCameraOneShotOperation operation) {
        final boolean containsKey = this.mAggregatedCallbacks.containsKey(operation);
        Objects.toString(operation);
        if (!AdbAssert.isTrue(containsKey)) {
            return;
        }
        if (this.mAggregatedResults.get(operation).get()) {
            this.mAggregatedCallbacks.get(operation).operationCompletelyExecuted();
        } else {
            this.mAggregatedCallbacks.get(operation).moreThanOneExecutionFailed();
        }
        this.mAggregatedCallbacks.remove(operation);
        this.mAggregatedResults.remove(operation);
    }

    /**
     * Every registered camera is targeted with the same per-camera callback. An empty group, or a
     * run of the same operation still pending, is answered at once with moreThanOneExecutionFailed
     * and nothing is started.
     */
    public synchronized void execute(EnumCameraOneShotOperation operation, ICameraOneShotOperationCallback callback, final ICameraOneShotOperationAggregatorCallback aggregatorCallback) {
        if (this.mDestroyed) {
            return;
        }
        if (!AdbAssert.isFalse(this.mOperations.isEmpty())) {
            aggregatorCallback.moreThanOneExecutionFailed();
            return ;
        }
        final boolean containsKey = this.mAggregatedCallbacks.containsKey(operation);
        operation.toString();
        if (!AdbAssert.isFalse(containsKey)) {
            aggregatorCallback.moreThanOneExecutionFailed();
            return ;
        }
        StringsKt__AppendableKt.trace$1();
        // Bookkeeping comes before the loop: if a camera answers during its execute call on this
        // thread, the lock is reentrant and the handlers must already find its entry.
        prepareForExecution(operation, callback, aggregatorCallback);
        for (final CameraOneShotOperation oneShotOperation : this.mOperations.values()) {
            oneShotOperation.getOperation(operation).execute(this);
        }
    }

    /**
     * The caller's callback hears the failure first, then the camera leaves the pending set and
     * the run is marked failed. Example: with three cameras where one fails and two succeed,
     * moreThanOneExecutionFailed fires when the third answer arrives, in any order.
     */
    @Override
    public synchronized void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation operation, final EnumErrorCode error) {
        if (this.mDestroyed) {
            return;
        }
        final boolean containsKey = this.mCallbacks.containsKey(operation);
        Objects.toString(operation);
        if (!AdbAssert.isTrue(containsKey)) {
            return;
        }
        final HashMap<BaseCamera, ICameraOneShotOperationCallback> callbacks = this.mCallbacks.get(operation);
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
            doAggregatedCallback(operation);
        }
    }

    /**
     * Success leaves the aggregate flag as it is, so only a failure from another camera in the
     * same run changes the final report.
     */
    @Override
    public synchronized void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation operation, final Object responseJSONObject) {
        if (this.mDestroyed) {
            return;
        }
        final boolean containsKey = this.mCallbacks.containsKey(operation);
        Objects.toString(operation);
        if (!AdbAssert.isTrue(containsKey)) {
            return;
        }
        final HashMap<BaseCamera, ICameraOneShotOperationCallback> callbacks = this.mCallbacks.get(operation);
        final boolean containsCamera = callbacks.containsKey(camera);
        Objects.toString(camera);
        if (!AdbAssert.isTrue(containsCamera)) {
            return;
        }
        final boolean containsResult = this.mAggregatedResults.containsKey(operation);
        Objects.toString(operation);
        if (!AdbAssert.isTrue(containsResult)) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        callbacks.get(camera).operationExecuted(camera, operation, responseJSONObject);
        callbacks.remove(camera);
        if (callbacks.isEmpty()) {
            doAggregatedCallback(operation);
        }
    }

    /**
     * Neither synchronized nor checking mDestroyed; execute calls it under the lock after its
     * guards. Resetting the flag to true keeps a failure from an earlier run from carrying over.
     */
    public void prepareForExecution(EnumCameraOneShotOperation operation, ICameraOneShotOperationCallback callback, final ICameraOneShotOperationAggregatorCallback aggregatorCallback) {
        this.mAggregatedResults.put(operation, new AtomicBoolean(true));
        this.mAggregatedCallbacks.put(operation, aggregatorCallback);
        if (!this.mCallbacks.containsKey(operation)) {
            this.mCallbacks.put(operation, new HashMap<BaseCamera, ICameraOneShotOperationCallback>());
        }
        for (final BaseCamera camera : this.mOperations.keySet()) {
            this.mCallbacks.get(operation).put(camera, callback);
        }
    }

    @Override
    public void primaryCameraChanged(final BaseCamera newPrimary) {
    }

    /**
     * Unregisters immediately and records that for destroy; it returns null and keeps the current
     * cameras and pending runs.
     */
    @Override
    public ICameraManager.ITopologySwitchResult topologySwitchStarted(final ICameraManager cameraManager) {
        this.mCameraManager.removeListener(this.mGroup, this);
        this.mIsTopologySwitched = true;
        return null;
    }
}
