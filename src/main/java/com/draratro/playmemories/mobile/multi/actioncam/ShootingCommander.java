/*
 * Dispatches one shooting action to every connected camera at once. For each camera, execute asks
 * that camera's ShootingOperator which function the action maps to under the current camera
 * status. It sorts the operators into shoot, start and stop sets, then schedules them through
 * ThreadUtil.runOnUiThread with the caller's callback. Stop takes priority over start: when any
 * camera resolves to a stop function, cameras that resolved to a start function are not run in
 * that call.
 */
package com.draratro.playmemories.mobile.multi.actioncam;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.multishoot.EnumShootingFunction;
import com.draratro.playmemories.mobile.camera.multishoot.IOperatorCallback;
import com.draratro.playmemories.mobile.camera.multishoot.ShootingOperator;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.HashSet;

public final class ShootingCommander {
    /**
     * Rebuilt on each execute call; the HashSets drop an operator added twice and give no run
     * order.
     */
    private final HashSet<ShootingOperator> mStartOperators = new HashSet<ShootingOperator>();
    private final HashSet<ShootingOperator> mStopOperators = new HashSet<ShootingOperator>();
    private final HashSet<ShootingOperator> mShootOperators = new HashSet<ShootingOperator>();
    /**
     * Fetched lazily on the first execute call.
     */
    private ICameraManager mCameraManager;
    /**
     * Checked when each scheduled task runs, so setting it before a task runs skips that
     * operator's execution.
     */
    boolean mDestroyed;

    public final void execute(final int action, final IOperatorCallback operatorCallback) {
        AdbLog.trace(action);
        // Clears the previous call's grouping so that operators do not run again.
        crearOperators();
        if (this.mCameraManager == null) {
            this.mCameraManager = CameraManagerUtil.getInstance();
        }
        for (final BaseCamera baseCamera : this.mCameraManager.getCameras(EnumCameraGroup.All).values()) {
            final Camera camera = (Camera) baseCamera;
            AdbLog.debug("SHOOTING_OPERATION", "getOperators button_action = " + action + " camera = " + camera);
            ShootingOperator shootingOperator = camera.mShootingOperator;
            EnumShootingFunction func = EnumShootingFunction.Unknown;
            // If the operator's camera, event or shoot operator is null, the function stays
            // Unknown and the camera is left out.
            if (shootingOperator.mCamera != null && shootingOperator.mWebApiEvent != null && shootingOperator.mShootOperator != null) {
                func = shootingOperator.mShootOperator.getAvailableFunction$620c5273(action, shootingOperator.mCameraStatus);
            } else {
                AdbLog.trace(shootingOperator.mCamera, shootingOperator.mWebApiEvent, shootingOperator.mShootOperator);
            }
            AdbLog.debug("SHOOTING_OPERATION", "setOperator func = " + func.toString());
            // Functions outside these three groups, such as Unknown, leave the camera unscheduled.
            switch (func) {
            case AutoFocus:
            case CancelAutoFocus:
            case Shoot:
                this.mShootOperators.add(shootingOperator);
                break;
            case StartMovieRec:
            case StartIntervalRec:
            case StartAudioRec:
            case StartContShooting:
            case StartLoopRec:
                this.mStartOperators.add(shootingOperator);
                break;
            case StopMovieRec:
            case StopIntervalRec:
            case StopAudioRec:
            case StopContShooting:
            case StopLoopRec:
                this.mStopOperators.add(shootingOperator);
                break;
            default:
                break;
            }
            AdbLog.debug("SHOOTING_OPERATION");
        }

        this.executeonWorkerThread(this.mShootOperators, operatorCallback);
        // Example: one camera resolving to StopMovieRec and another to StartMovieRec runs only the
        // stop, and the start waits for a later call. Shoot operators were already scheduled in
        // either case.
        if (this.mStopOperators.size() > 0) {
            this.executeonWorkerThread(this.mStopOperators, operatorCallback);
        } else {
            this.executeonWorkerThread(this.mStartOperators, operatorCallback);
        }
    }

    final void crearOperators() {
        this.mStartOperators.clear();
        this.mStopOperators.clear();
        this.mShootOperators.clear();
    }

    /**
     * Posts one task per operator through ThreadUtil.runOnUiThread. The callback is set on the
     * operator just before executeFunction, so the callback of the latest task to run is the one
     * the operator holds.
     */
    private void executeonWorkerThread(final HashSet<ShootingOperator> shootingOperators, final IOperatorCallback operatorCallback) {
        for (final ShootingOperator operator : shootingOperators) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!mDestroyed) {
                        operator.mOperatorCallback = operatorCallback;
                        operator.executeFunction();
                    }
                }
            });
        }
    }
}
