/*
 * Fans one button press or release out to the button operation of every tracked camera in a group,
 * and reports one combined outcome to the caller. Camera-manager listener callbacks keep
 * mOperations in step with the group. execute chooses which cameras receive the command, registers
 * a per-camera callback and a result flag under mLock, and only then sends. Each ButtonCallback
 * answer, or the removal of a camera, drops that camera from the pending map. When the map
 * empties, doAggregatedCallback reports success if no failure arrived and failure otherwise, then
 * frees the button for another execution.
 */
package com.draratro.playmemories.mobile.camera.ptpip.aggregator;

import com.draratro.playmemories.mobile.camera.AbstractCameraManager;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.EnumShootingState;
import com.draratro.playmemories.mobile.camera.ptpip.ShootingState;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode.hfr.AggregatedStandbyCancel;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.CameraButtonOperation;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.ICameraButtonOperation;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.ICameraButtonOperationCallback;

import io.realm.coroutines.RealmFlowFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

public final class CameraButtonOperationAggregator implements ICameraManager.ICameraManagerListener
{
    public final IMultipleCameraManager mCameraManager;
    public final EnumCameraGroup mGroup;
    /**
     * Set once a topology switch has already unregistered this listener, so destroy does not
     * unregister it a second time.
     */
    public boolean mIsTopologySwitched;
    /**
     * Once true, additions, executions and camera answers are all ignored.
     */
    public boolean mDestroyed;

    /**
     * Guards the six result and callback maps. It is separate from the aggregator's own monitor
     * because ButtonCallback answers take mLock but not that monitor.
     */
    public final Object mLock = new Object();

    /**
     * Registers as a listener before seeding from the cameras already in the group. A camera
     * reported during that window can reach cameraAdded twice, and the duplicate check there
     * absorbs it.
     */
    public CameraButtonOperationAggregator(final IMultipleCameraManager cameraManager, final EnumCameraGroup group)
    {
        StringsKt__AppendableKt.trace$1();
        mCameraManager = cameraManager;
        mGroup = group;

        mCameraManager.addListener(mGroup, this);
        for (final BaseCamera camera : mCameraManager.getCameras(mGroup).values())
        {
            cameraAdded(camera);
        }
    }

    @Override
    public synchronized void cameraAdded(final BaseCamera camera)
    {
        if (mDestroyed)
        {
            return;
        }

        // A camera that is already tracked keeps its first operation object. The guard passes only
        // when AdbAssert.isFalse accepts the containsKey result.
        if (!AdbAssert.isFalse(mOperations.containsKey(camera)))
        {
            return;
        }

        StringsKt__AppendableKt.trace$1();
        mOperations.put(camera, camera.getCameraButtonOperation());
    }

    @Override
    public void cameraFailedToConnect()
    {
    }

    @Override
    public void cameraFound(final DeviceDescription aDeviceDescription)
    {
    }

    @Override
    public void primaryCameraChanged(final BaseCamera mainCamera)
    {
    }

    @Override
    public synchronized void cameraRemoved(final BaseCamera aCamera, final ICameraManager.EnumRemovalReason aReason)
    {
        // Removal of an untracked camera is ignored.
        if (!AdbAssert.isTrue(mOperations.containsKey(aCamera)))
        {
            return;
        }

        StringsKt__AppendableKt.trace$1();
        mOperations.remove(aCamera);

        // Drops the camera from both the press and the release pending maps. If it was the last
        // camera pending for a button, the aggregated callback fires now instead of waiting for an
        // answer that cannot come.
        synchronized (mLock)
        {
            removeCallbacks(aCamera, 0);
            removeCallbacks(aCamera, 1);
        }
    }

    @Override
    public ICameraManager.ITopologySwitchResult topologySwitchStarted(final ICameraManager aFrom)
    {
        // Unregisters itself and records the switch. It returns no switch result.
        mCameraManager.removeListener(mGroup, this);
        mIsTopologySwitched = true;
        return null;
    }

    /**
     * Keyed by camera. When this map is empty, canExecute is false and execute fails at once.
     */
    public final HashMap<BaseCamera, CameraButtonOperation> mOperations = new HashMap<BaseCamera, CameraButtonOperation>();

    /**
     * True only when at least one camera is tracked and every camera's operation for the button
     * can execute. For example, with three cameras where the second reports false, the loop stops
     * there and the result is false.
     */
    public synchronized boolean canExecute(final EnumButton aButton)
    {
        if (mDestroyed)
        {
            return false;
        }

        // no cameras means nothing can be executed
        boolean canExecute = false;
        if (!mOperations.isEmpty())
        {
            canExecute = true;
            for (final CameraButtonOperation operations : mOperations.values())
            {
                if (!operations.getOperation(aButton).canExecute())
                {
                    canExecute = false;
                    break;
                }
            }
        }
        StringsKt__AppendableKt.trace$1();
        return canExecute;
    }

    /**
     * Holds one aggregated callback per button. An entry here means an execution of that button is
     * still in flight.
     */
    public final HashMap<EnumButton, ICameraButtonOperationAggregatorCallback> mAggregatedPressedCallbacks = new HashMap<EnumButton, ICameraButtonOperationAggregatorCallback>();
    public final HashMap<EnumButton, ICameraButtonOperationAggregatorCallback> mAggregatedReleasedCallbacks = new HashMap<EnumButton, ICameraButtonOperationAggregatorCallback>();
    /**
     * The result flag for each in-flight button. It starts true and is cleared by any failure.
     */
    public final HashMap<EnumButton, AtomicBoolean> mAggregatedPressedResults = new HashMap<EnumButton, AtomicBoolean>();
    public final HashMap<EnumButton, AtomicBoolean> mAggregatedReleasedResults = new HashMap<EnumButton, AtomicBoolean>();
    /**
     * For each button, maps the cameras still awaiting an answer to the caller's per-camera
     * callback.
     */
    public final HashMap<EnumButton, HashMap<BaseCamera, ICameraButtonOperationCallback>> mPressedCallbacks = new HashMap<EnumButton, HashMap<BaseCamera, ICameraButtonOperationCallback>>();
    public final HashMap<EnumButton, HashMap<BaseCamera, ICameraButtonOperationCallback>> mReleasedCallbacks = new HashMap<EnumButton, HashMap<BaseCamera, ICameraButtonOperationCallback>>();

    /**
     * Operation type 0 selects the press maps and any other value the release maps.
     * getAggregatedCallbacks and getCallbacks use the same rule.
     */
    public HashMap<EnumButton, AtomicBoolean> getAggregatedResults(final int aOperationType)
    {
        if (aOperationType == 0)
        {
            return mAggregatedPressedResults;
        }
        else
        {
            return mAggregatedReleasedResults;
        }
    }

    public HashMap<EnumButton, ICameraButtonOperationAggregatorCallback> getAggregatedCallbacks(final int aOperationType)
    {
        if (aOperationType == 0)
        {
            return mAggregatedPressedCallbacks;
        }
        else
        {
            return mAggregatedReleasedCallbacks;
        }
    }

    public HashMap<EnumButton, HashMap<BaseCamera, ICameraButtonOperationCallback>> getCallbacks(final int aOperationType)
    {
        if (aOperationType == 0)
        {
            return mPressedCallbacks;
        }
        else
        {
            return mReleasedCallbacks;
        }
    }

    /**
     * press and release call this while holding the aggregator's monitor, and their answers arrive
     * later through ButtonCallback.
     */
    public void execute(final EnumButton button,
                         final ICameraButtonOperationCallback callback,
                         final ICameraButtonOperationAggregatorCallback aggregatedCallback,
                         final int aOperationType)
    {
        if (mDestroyed)
        {
            return;
        }

        // With no cameras tracked, failure is reported at once.
        if (!AdbAssert.isFalse(mOperations.isEmpty()))
        {
            aggregatedCallback.moreThanOneExecutionFailed(button);
            return;
        }

        // A second execution of the same button and type while one is pending is rejected with
        // failure, not queued.
        if (!AdbAssert.isFalse(getAggregatedCallbacks(aOperationType).containsKey(button)))
        {
            aggregatedCallback.moreThanOneExecutionFailed(button);
            return;
        }

        StringsKt__AppendableKt.trace$1();
        // A working copy, so that filtering out cameras never touches mOperations.
        HashMap<BaseCamera, CameraButtonOperation> sentOperations = new HashMap<BaseCamera, CameraButtonOperation>(mOperations);

        // Aggregate Execute when HFR. Only the cameras mode of which is suitable
        final EnumControlCode operationType = button.mControlCode;

        final HashMap<BaseCamera, CameraButtonOperation> sentCancelCaptureOperations = new HashMap<BaseCamera, CameraButtonOperation>();
        // For movie record, cameras not in movie mode are dropped, and those among them in HFR
        // mode are set aside as cancel-capture targets. For example, with A in movie mode, B in
        // HFR mode and C in neither, A is sent. If A were absent, B would be the fallback.
        if (operationType == EnumControlCode.MovieRecButton)
        {
            for (final Map.Entry<BaseCamera, CameraButtonOperation> operations: mOperations.entrySet())
            {
                final ICameraButtonOperation operation = operations.getValue().getOperation(EnumButton.MovieRec);
                // A camera that is already gone is neither sent to nor counted as pending.
                if (operation.getCamera() == null)
                {
                    // camera is already removed
                    sentOperations.remove(operations.getKey());
                    RealmFlowFactory.trimTag("CameraButtonOperationAggregator");
                    continue;
                }
                final ShootingState shootingState = operation.getCamera().getShootingState();
                StringsKt__AppendableKt.trace$1();
                if (!shootingState.mCurrentState.isMovieMode())
                {
                    final ShootingState currentShootingState = operation.getCamera().getShootingState();
                    StringsKt__AppendableKt.trace$1();
                    if (currentShootingState.mCurrentState.isHfrMode())
                    {
                        sentCancelCaptureOperations.put(operations.getKey(), operations.getValue());
                    }
                    sentOperations.remove(operations.getKey());
                }
            }
        }
        else if (operationType == EnumControlCode.HFRStandby)
        {
            // For HFR standby, cameras already in HFRSetting are collected separately, and cameras
            // not in HFR mode are dropped. For example, with A in HFRSetting, B in another HFR
            // state and C not in HFR mode, a cancel callback sends to B, while any other callback
            // sends to A.
            final boolean isAggregatedStandbyCancel = (callback instanceof AggregatedStandbyCancel);

            // cameras that are in the HFR setting state
            final HashMap<BaseCamera, CameraButtonOperation> successfullySentOperations = new HashMap<BaseCamera, CameraButtonOperation>();

            for (final Map.Entry<BaseCamera, CameraButtonOperation> operations: mOperations.entrySet())
            {
                final ICameraButtonOperation operation = operations.getValue().getOperation(EnumButton.HFRStandby);
                if (operation.getCamera() == null)
                {
                    // camera is already removed
                    sentOperations.remove(operations.getKey());
                    RealmFlowFactory.trimTag("CameraButtonOperationAggregator");
                    continue;
                }
                final ShootingState shootingState = operation.getCamera().getShootingState();
                StringsKt__AppendableKt.trace$1();
                if (shootingState.mCurrentState == EnumShootingState.HFRSetting)
                {
                    sentOperations.remove(operations.getKey());
                    successfullySentOperations.put(operations.getKey(), operations.getValue());
                    continue;
                }
                final ShootingState currentShootingState = operation.getCamera().getShootingState();
                StringsKt__AppendableKt.trace$1();
                if (!currentShootingState.mCurrentState.isHfrMode())
                {
                    sentOperations.remove(operations.getKey());
                }
            }
            if (!isAggregatedStandbyCancel)
            {
                sentOperations = successfullySentOperations;
            }
        }

        // fall back to the HFR cameras whose capture is to be cancelled
        if (sentOperations.isEmpty())
        {
            if (sentCancelCaptureOperations.isEmpty())
            {
                // With nothing to send, execute returns without registering anything and without
                // invoking aggregatedCallback.
                return;
            }
            sentOperations = sentCancelCaptureOperations;
        }

        // The result starts as success; any camera failure flips it, so the aggregate succeeds
        // only if every answer did.
        // The maps are changed under mLock, as the answers change them; nothing is sent while it is held.
        synchronized (mLock)
        {
            getAggregatedResults(aOperationType).put(button, new AtomicBoolean(true));
            getAggregatedCallbacks(aOperationType).put(button, aggregatedCallback);
            // The inner per-camera map is created once per button and reused by later executions
            // of that button.
            if (!getCallbacks(aOperationType).containsKey(button))
            {
                getCallbacks(aOperationType).put(button, new HashMap<BaseCamera, ICameraButtonOperationCallback>());
            }

            // Every target camera is registered before the first send. Otherwise a fast answer
            // from the first camera could empty the map and fire the aggregated callback while
            // other cameras were still unsent.
            for (final BaseCamera camera : sentOperations.keySet())
            {
                getCallbacks(aOperationType).get(button).put(camera, callback);
            }
        }

        // Each send gets its own ButtonCallback, carrying its camera and operation type so the
        // answer finds the right maps.
        for (final CameraButtonOperation operations : sentOperations.values())
        {
            final ICameraButtonOperation operation = operations.getOperation(button);
            if (aOperationType == 0)
            {
                operation.press(new ButtonCallback(operation.getCamera(), 0));
            }
            else
            {
                operation.release(new ButtonCallback(operation.getCamera(), 1));
            }
        }
    }

    /**
     * Runs execute as a press (type 0) under the aggregator's monitor.
     */
    public synchronized void press(final EnumButton button,
                                   final ICameraButtonOperationCallback callback,
                                   final ICameraButtonOperationAggregatorCallback aggregatedCallback)
    {
        execute(button, callback, aggregatedCallback, 0);
    }

    /**
     * Runs execute as a release (type 1) under the aggregator's monitor.
     */
    public synchronized void release(final EnumButton button,
                                     final ICameraButtonOperationCallback callback,
                                     final ICameraButtonOperationAggregatorCallback aggregatedCallback)
    {
        execute(button, callback, aggregatedCallback, 1);
    }

    /**
     * Every caller holds mLock, so the aggregated callback runs under that lock. For example, with
     * two cameras where one fails, the flag is false and moreThanOneExecutionFailed is called.
     * Removing both entries afterwards lets the button be executed again.
     */
    public void doAggregatedCallback(final EnumButton button, final int aOperationType)
    {
        if (!AdbAssert.isTrue(getAggregatedCallbacks(aOperationType).containsKey(button)))
        {
            return;
        }
        if (getAggregatedResults(aOperationType).get(button).get())
        {
            getAggregatedCallbacks(aOperationType).get(button).operationCompletelyExecuted(button);
        }
        else
        {
            getAggregatedCallbacks(aOperationType).get(button).moreThanOneExecutionFailed(button);
        }
        getAggregatedCallbacks(aOperationType).remove(button);
        getAggregatedResults(aOperationType).remove(button);
    }

    /**
     * The removed camera's per-camera callback is not notified, and the removal counts as neither
     * success nor failure. If every remaining camera succeeds, the aggregate still reports
     * success.
     */
    public void removeCallbacks(final BaseCamera aRemovedCamera, final int aOperationType)
    {
        for (final EnumButton button : getCallbacks(aOperationType).keySet())
        {
            final HashMap<BaseCamera, ICameraButtonOperationCallback> aCallbacks = getCallbacks(aOperationType).get(button);
            if (!aCallbacks.containsKey(aRemovedCamera))
            {
                continue;
            }
            aCallbacks.remove(aRemovedCamera);

            if (aCallbacks.isEmpty())
            {
                doAggregatedCallback(button, aOperationType);
            }
        }
    }

    /**
     * Sets mDestroyed first, so answers arriving while the maps are cleared return early. Pending
     * aggregated callbacks are discarded without being called.
     */
    public synchronized void destroy()
    {
        StringsKt__AppendableKt.trace$1();
        mDestroyed = true;

        if (!mIsTopologySwitched)
        {
            mCameraManager.removeListener(mGroup, this);
        }

        mOperations.clear();
        synchronized (mLock)
        {
            mAggregatedPressedCallbacks.clear();
            mAggregatedReleasedCallbacks.clear();
            mAggregatedPressedResults.clear();
            mAggregatedReleasedResults.clear();
            mPressedCallbacks.clear();
            mReleasedCallbacks.clear();
        }
    }

    /**
     * Created once per camera per send. It forwards that camera's answer to the caller's callback
     * and settles the aggregate.
     */
    public final class ButtonCallback implements ICameraButtonOperationCallback
    {
        public final BaseCamera mCamera;
        public final int mOperationType;

        public ButtonCallback(final BaseCamera aCamera, final int aOperationType)
        {
            mCamera = aCamera;
            mOperationType = aOperationType;
        }

        /**
         * An answer is applied only if the button, this camera and the result flag are all still
         * pending. Otherwise, for example after the camera was removed or the result already
         * reported, it is dropped. The entry is found through mCamera, captured at send time, not
         * through the aCamera argument.
         */
        @Override
        public synchronized void executionFailed(final BaseCamera aCamera, final EnumButton aButton, final EnumResponseCode aResponseCode)
        {
            if (mDestroyed)
            {
                return;
            }

            synchronized (mLock)
            {
                if (!AdbAssert.isTrue(getCallbacks(mOperationType).containsKey(aButton)))
                {
                    return;
                }
                final HashMap<BaseCamera, ICameraButtonOperationCallback> callbacks = getCallbacks(mOperationType).get(aButton);
                if (!AdbAssert.isTrue(callbacks.containsKey(mCamera)))
                {
                    return;
                }
                if (!AdbAssert.isTrue(getAggregatedResults(mOperationType).containsKey(aButton)))
                {
                    return;
                }

                StringsKt__AppendableKt.trace$1();
                callbacks.get(mCamera).executionFailed(mCamera, aButton, aResponseCode);
                callbacks.remove(mCamera);
                // The flag is set to false here and stays false for the remaining answers, so one
                // failure decides the aggregate.
                getAggregatedResults(mOperationType).get(aButton).getAndSet(false);
                if (callbacks.isEmpty())
                {
                    doAggregatedCallback(aButton, mOperationType);
                }
            }
        }

        /**
         * A success leaves the result flag as it is. The aggregate reports success only if no
         * failure has cleared the flag by the time the last camera answers.
         */
        @Override
        public void operationExecuted(final BaseCamera aCamera, final EnumButton aButton)
        {
            if (mDestroyed)
            {
                return;
            }

            synchronized (mLock)
            {
                if (!AdbAssert.isTrue(getCallbacks(mOperationType).containsKey(aButton)))
                {
                    return;
                }
                final HashMap<BaseCamera, ICameraButtonOperationCallback> callbacks = getCallbacks(mOperationType).get(aButton);
                if (!AdbAssert.isTrue(callbacks.containsKey(mCamera)))
                {
                    return;
                }
                if (!AdbAssert.isTrue(getAggregatedResults(mOperationType).containsKey(aButton)))
                {
                    return;
                }

                StringsKt__AppendableKt.trace$1();
                callbacks.get(mCamera).operationExecuted(mCamera, aButton);
                callbacks.remove(mCamera);

                if (callbacks.isEmpty())
                {
                    doAggregatedCallback(aButton, mOperationType);
                }
            }
        }
    }
}
