/*
 * Decides, for one button action, what each connected camera should do, then runs those
 * operations. execute empties the three operator sets and asks each camera's ShootingOperator
 * which function the action maps to in its current status. It then sorts the operator into the
 * shoot, start or stop set. Shoot operations are posted first, followed by the stop set or, only
 * when that set is empty, the start set. Each posted task attaches the caller's callback to its
 * operator and runs it, unless mDestroyed is set when the task runs.
 */
package com.draratro.playmemories.mobile.multi;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.multishoot.EnumShootingFunction;
import com.draratro.playmemories.mobile.camera.multishoot.IOperatorCallback;
import com.draratro.playmemories.mobile.camera.multishoot.ShootingOperator;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.HashSet;
import java.util.Iterator;

public final class ShootingCommander {
    /**
     * Each set holds an operator at most once. The sets are fields reused across calls and
     * refilled by every execute.
     */
    private final HashSet<ShootingOperator> mShootOperators = new HashSet<ShootingOperator>();
    private final HashSet<ShootingOperator> mStartOperators = new HashSet<ShootingOperator>();
    private final HashSet<ShootingOperator> mStopOperators = new HashSet<ShootingOperator>();
    /**
     * Fetched from CameraManagerUtil on the first execute and kept afterwards.
     */
    private ICameraManager mCameraManager;
    boolean mDestroyed;

    public final void execute(final int button_action, final IOperatorCallback callback) {
        Object[] traceArgs = new Object[1];
        traceArgs[0] = Integer.valueOf(button_action);
        AdbLog.trace$1b4f7664();

        // Clearing first drops the sorting from the previous action. Tasks already posted keep
        // their own operator reference, so they are unaffected.
        this.crearOperators();

        if (this.mCameraManager == null) {
            this.mCameraManager = CameraManagerUtil.getInstance();
        }
        // Every camera in the All group must be a Camera, or the cast below throws.
        Iterator<BaseCamera> iter = this.mCameraManager.getCameras(EnumCameraGroup.All).values().iterator();
        while (iter.hasNext()) {
            Camera camera = (Camera) iter.next();
            new StringBuilder("getOperators button_action = ").append(button_action).append(" camera = ").append(camera);
            AdbLog.debug$16da05f7("SHOOTING_OPERATION");
            ShootingOperator shootOperator = camera.mShootingOperator;
            EnumShootingFunction func = EnumShootingFunction.Unknown;
            // An operator missing its camera, web API event or inner shoot operator keeps Unknown,
            // which the default branch ignores, so that camera is skipped for this action.
            if ((shootOperator.mCamera == null) || (shootOperator.mWebApiEvent == null) || (shootOperator.mShootOperator == null)) {
                Object[] operatorState = new Object[3];
                operatorState[0] = shootOperator.mCamera;
                operatorState[1] = shootOperator.mWebApiEvent;
                operatorState[2] = shootOperator.mShootOperator;
                AdbLog.trace$1b4f7664();
            } else {
                // The camera status is passed in, so the same action code can map to different
                // functions on different cameras.
                func = shootOperator.mShootOperator.getAvailableFunction$620c5273(button_action, shootOperator.mCameraStatus);
            }
            new StringBuilder("setOperator func = ").append(func.toString());
            AdbLog.debug$16da05f7("SHOOTING_OPERATION");
            // AutoFocus, CancelAutoFocus and Shoot go to the shoot set. Start functions go to the
            // start set and Stop functions to the stop set.
            switch (func) {
                case AutoFocus:
                case CancelAutoFocus:
                case Shoot:
                    this.mShootOperators.add(shootOperator);
                    break;
                case StartMovieRec:
                case StartIntervalRec:
                case StartAudioRec:
                case StartContShooting:
                case StartLoopRec:
                    this.mStartOperators.add(shootOperator);
                    break;
                case StopMovieRec:
                case StopIntervalRec:
                case StopAudioRec:
                case StopContShooting:
                case StopLoopRec:
                    this.mStopOperators.add(shootOperator);
                    break;
                default:
                    break;
            }
            AdbLog.debug$16da05f7("SHOOTING_OPERATION");
        }
        this.executeonWorkerThread(this.mShootOperators, callback);
        // Stop operations take precedence over start operations
        if (this.mStopOperators.size() > 0) {
            this.executeonWorkerThread(this.mStopOperators, callback);
        } else {
            // For example, if camera A maps the action to StopMovieRec and camera B to
            // StartMovieRec, only A's stop is sent and B is left as it is.
            this.executeonWorkerThread(this.mStartOperators, callback);
        }
    }

    final void crearOperators() {
        this.mStartOperators.clear();
        this.mStopOperators.clear();
        this.mShootOperators.clear();
    }

    /**
     * Posts one task per operator through ThreadUtil.runOnUiThread. An empty set posts nothing.
     */
    private void executeonWorkerThread(HashSet<ShootingOperator> operators, final IOperatorCallback callback) {
        Iterator<ShootingOperator> iter = operators.iterator();
        while (iter.hasNext()) {
            final ShootingOperator operator = iter.next();
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // The flag is checked when the task runs, not when it is posted, so tasks
                    // still queued are dropped once mDestroyed is set.
                    if (ShootingCommander.this.mDestroyed) {
                        return;
                    }
                    ShootingOperator shootingOperator = operator;
                    // The callback is set right before executeFunction, so this run reports to the
                    // caller's callback.
                    shootingOperator.mOperatorCallback = callback;
                    shootingOperator.executeFunction();
                }
            });
        }
    }
}
