/*
 * Gives each constant of a fixed set of start/stop operations a body that forwards every
 * ICameraStartStopOperation call to the operation the current primary camera registers for that
 * constant. Each method repeats the same lookup on every call. It fetches the ICameraManager from
 * CameraManagerUtil.getInstance(). If AdbAssert.isNotNull$75ba1f9f returns true for it, the method
 * asks the primary camera's start/stop registry for the operation keyed by the constant itself;
 * otherwise it builds a fresh NullCameraStartStopOperation. Nothing is cached in the enum, so a
 * manager or camera that changes between calls is picked up by the next call, and callers can
 * treat a constant as if it were the operation.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation;

import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.operation.param.EeImagePoint;
import com.draratro.playmemories.mobile.webapi.camera.operation.startstop.NullCameraStartStopOperation;

/**
 * Every constant carries a class body, so each is an anonymous subclass of this enum. The enum
 * implements none of the interface's abstract methods itself, so Java rejects any constant added
 * later unless it also has a body that implements all of them.
 */
public enum EnumCameraStartStopOperation implements ICameraStartStopOperation
{
    /**
     * Keyed under IntervalStillRec: `this` inside these bodies is the constant, so getOperation
     * receives IntervalStillRec. Any behaviour specific to this key therefore comes from what the
     * primary camera returns, not from code here.
     */
    IntervalStillRec
    {
        // Resolves the operation on each call and forwards the callback unchanged. When the
        // manager check fails, the same callback goes to a new NullCameraStartStopOperation, so
        // the caller needs no camera check of its own.
        @Override
        public void start(final ICameraStartStopOperationCallback callback)
        {
            // Left unassigned here because both branches of the if below assign it, which Java's
            // definite-assignment rule verifies before the delegating call.
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            // The manager is read per call rather than stored, because enum constants live as long
            // as the class while getInstance() may yield a manager that fails this check; for
            // example, a camera set up after class loading is seen by the very next call.
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            // Delegation sits after the branch so both outcomes share one call site; any
            // completion reporting through the callback comes from the resolved operation, not
            // from this enum.
            operation.start(callback);
        }

        // Same resolution as the one-argument start, but the EeImagePoint is passed through
        // untouched; this enum neither reads nor checks it, so a null point reaches the resolved
        // operation as null.
        @Override
        public void start(final EeImagePoint object, final ICameraStartStopOperationCallback callback) {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.start(object, callback);
        }

        // Looks the operation up again instead of reusing the one that served start, so if the
        // primary camera changed in between, stop reaches the new camera's operation for this key.
        @Override
        public void stop(final ICameraStartStopOperationCallback callback)
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.stop(callback);
        }

        // Returns whatever the resolved operation reports; when the manager check fails, the
        // answer comes from a NullCameraStartStopOperation created just for this query.
        @Override
        public boolean isExecuting()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.isExecuting();
        }

        // Query only, nothing is started; the boolean comes straight from the resolved operation,
        // so two successive calls may answer differently if the camera changes between them.
        @Override
        public boolean canStart()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.canStart();
        }

        // Mirrors canStart for stopping; a caller that checks canStop and then calls stop performs
        // two separate lookups, which can land on different operations if the primary camera is
        // swapped in between.
        @Override
        public boolean canStop()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.canStop();
        }
    },
    /**
     * Same shape as IntervalStillRec; only the key handed to getOperation differs, so any
     * difference in behaviour comes from the operation the camera registers for MovieRec.
     */
    MovieRec
    {
        // Fresh lookup, then the callback is forwarded; the enum keeps no state between this start
        // and a later stop.
        @Override
        public void start(final ICameraStartStopOperationCallback callback)
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.start(callback);
        }

        // The EeImagePoint and callback go to the resolved operation unchanged; whether the point
        // is used is decided by that operation.
        @Override
        public void start(final EeImagePoint object, final ICameraStartStopOperationCallback callback) {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.start(object, callback);
        }

        // Stop resolves independently of start, keyed by MovieRec again.
        @Override
        public void stop(final ICameraStartStopOperationCallback callback)
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.stop(callback);
        }

        // Reports the resolved operation's isExecuting; no running flag is tracked in the enum.
        @Override
        public boolean isExecuting()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.isExecuting();
        }

        // Delegates canStart to the operation found for MovieRec, or to a new
        // NullCameraStartStopOperation when the manager check fails.
        @Override
        public boolean canStart()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.canStart();
        }

        // Delegates canStop the same way; the answer holds only for the operation resolved during
        // this call.
        @Override
        public boolean canStop()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            // Return value passes through unchanged, with no combining or defaulting here.
            return operation.canStop();
        }
    },
    /**
     * Keyed under AudioRec; each method walks manager, primary camera, start/stop registry and
     * operation from scratch.
     */
    AudioRec
    {
        // Forwards start to the operation registered for AudioRec; the callback is not wrapped.
        @Override
        public void start(final ICameraStartStopOperationCallback callback)
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.start(callback);
        }

        // Point-taking start for AudioRec; the point is passed along as given even if the resolved
        // operation has no use for it.
        @Override
        public void start(final EeImagePoint object, final ICameraStartStopOperationCallback callback) {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.start(object, callback);
        }

        // Resolves anew before stopping, so stop and start need not hit the same operation
        // instance.
        @Override
        public void stop(final ICameraStartStopOperationCallback callback)
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.stop(callback);
        }

        // Answers from the operation resolved now, not from any earlier start issued through this
        // constant.
        @Override
        public boolean isExecuting()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.isExecuting();
        }

        // Each call re-runs the manager check, so canStart can flip between the registered
        // operation's answer and the null operation's answer as the manager changes.
        @Override
        public boolean canStart()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.canStart();
        }

        // canStop for AudioRec, delegated with no extra conditions added here.
        @Override
        public boolean canStop()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.canStop();
        }
    },
    /**
     * Keyed under HalfPressShutter; like the other constants, it owns no fields and relies
     * entirely on the camera's registry.
     */
    HalfPressShutter
    {
        // Start is delegated to whatever the camera maps to HalfPressShutter; any pairing of start
        // and stop is up to that operation.
        @Override
        public void start(final ICameraStartStopOperationCallback callback)
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.start(callback);
        }

        // Overload with an EeImagePoint; the resolved operation receives the point first and the
        // callback second, matching the interface order.
        @Override
        public void start(final EeImagePoint object, final ICameraStartStopOperationCallback callback) {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.start(object, callback);
        }

        // Stop looks up HalfPressShutter again; no reference from start is held.
        @Override
        public void stop(final ICameraStartStopOperationCallback callback)
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.stop(callback);
        }

        // isExecuting is answered by the current lookup result for this key.
        @Override
        public boolean isExecuting()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.isExecuting();
        }

        // canStart comes from the current lookup; this enum adds no guard of its own.
        @Override
        public boolean canStart()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.canStart();
        }

        // canStop comes from the current lookup in the same way.
        @Override
        public boolean canStop()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.canStop();
        }
    },
    /**
     * Keyed under ContShooting; every call below re-fetches the manager, so there is no ordering
     * requirement between the methods at this level.
     */
    ContShooting
    {
        // Forwards start to the ContShooting operation or, when the manager check fails, to a new
        // NullCameraStartStopOperation.
        @Override
        public void start(final ICameraStartStopOperationCallback callback)
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.start(callback);
        }

        // Passes the point and callback through to the ContShooting operation unchanged.
        @Override
        public void start(final EeImagePoint object, final ICameraStartStopOperationCallback callback) {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.start(object, callback);
        }

        // Stop is resolved per call, so a stop issued after the camera changes reaches the new
        // camera's ContShooting operation.
        @Override
        public void stop(final ICameraStartStopOperationCallback callback)
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.stop(callback);
        }

        // Reports execution state from the operation found on this call.
        @Override
        public boolean isExecuting()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.isExecuting();
        }

        // canStart is taken from the resolved operation without alteration.
        @Override
        public boolean canStart()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.canStart();
        }

        // canStop is taken from the resolved operation without alteration.
        @Override
        public boolean canStop()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.canStop();
        }
    },
    /**
     * Keyed under TrackingFocus; the same lookup pattern applies, with TrackingFocus as the
     * registry key.
     */
    TrackingFocus
    {
        // Starts through the operation resolved for TrackingFocus; the callback is whatever the
        // caller supplied.
        @Override
        public void start(final ICameraStartStopOperationCallback callback)
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.start(callback);
        }

        // The EeImagePoint variant; coordinates are not validated or converted in this enum.
        @Override
        public void start(final EeImagePoint object, final ICameraStartStopOperationCallback callback) {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.start(object, callback);
        }

        // Stop performs its own lookup, independent of any earlier start.
        @Override
        public void stop(final ICameraStartStopOperationCallback callback)
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.stop(callback);
        }

        // Delegates isExecuting; the result reflects only the operation resolved at this moment.
        @Override
        public boolean isExecuting()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.isExecuting();
        }

        // Delegates canStart for TrackingFocus.
        @Override
        public boolean canStart()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.canStart();
        }

        // Delegates canStop for TrackingFocus.
        @Override
        public boolean canStop()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.canStop();
        }
    },
    /**
     * Keyed under LoopRec; like every constant here, its six overrides differ from the others only
     * in the key passed as `this`.
     */
    LoopRec
    {
        // Start is forwarded after a fresh resolution keyed by LoopRec.
        @Override
        public void start(final ICameraStartStopOperationCallback callback)
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.start(callback);
        }

        // Point and callback are both forwarded unchanged to the LoopRec operation.
        @Override
        public void start(final EeImagePoint object, final ICameraStartStopOperationCallback callback) {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.start(object, callback);
        }

        // Stop resolves again, so it depends on the primary camera at the time of the stop, not of
        // the start.
        @Override
        public void stop(final ICameraStartStopOperationCallback callback)
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.stop(callback);
        }

        // Execution state comes from the LoopRec operation resolved now.
        @Override
        public boolean isExecuting()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.isExecuting();
        }

        // canStart answers for the LoopRec operation, or for a new NullCameraStartStopOperation
        // when the manager check fails.
        @Override
        public boolean canStart()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.canStart();
        }

        // canStop answers in the same way.
        @Override
        public boolean canStop()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.canStop();
        }
    },
    /**
     * Keyed under BulbShooting; start and stop are separate lookups, each tied to the primary
     * camera at call time.
     */
    BulbShooting
    {
        // Forwards start for BulbShooting after resolving the operation.
        @Override
        public void start(final ICameraStartStopOperationCallback callback)
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.start(callback);
        }

        // Forwards the point-taking start for BulbShooting with its arguments unchanged.
        @Override
        public void start(final EeImagePoint object, final ICameraStartStopOperationCallback callback) {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.start(object, callback);
        }

        // Stop goes to the BulbShooting operation resolved for this call.
        @Override
        public void stop(final ICameraStartStopOperationCallback callback)
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.stop(callback);
        }

        // isExecuting is delegated without caching.
        @Override
        public boolean isExecuting()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.isExecuting();
        }

        // canStart is delegated without caching.
        @Override
        public boolean canStart()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.canStart();
        }

        // canStop is delegated without caching.
        @Override
        public boolean canStop()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.canStop();
        }
    },
    /**
     * SuperSlowRecStandby and SuperSlowRecRecording are distinct keys, so the registry can return
     * different operations for them; this enum does not link the two.
     */
    SuperSlowRecStandby
    {
        // Forwards start to the operation registered for SuperSlowRecStandby.
        @Override
        public void start(final ICameraStartStopOperationCallback callback)
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.start(callback);
        }

        // Point-taking start for SuperSlowRecStandby, with the arguments forwarded as given.
        @Override
        public void start(final EeImagePoint object, final ICameraStartStopOperationCallback callback) {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.start(object, callback);
        }

        // Stop resolves SuperSlowRecStandby afresh.
        @Override
        public void stop(final ICameraStartStopOperationCallback callback)
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.stop(callback);
        }

        // Reports the SuperSlowRecStandby operation's execution state as resolved now.
        @Override
        public boolean isExecuting()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.isExecuting();
        }

        // canStart for SuperSlowRecStandby; the result says nothing about SuperSlowRecRecording.
        @Override
        public boolean canStart()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.canStart();
        }

        // canStop for SuperSlowRecStandby, delegated the same way.
        @Override
        public boolean canStop()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            // Same manager check as everywhere else; a failing manager yields a new
            // NullCameraStartStopOperation for this single call.
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.canStop();
        }
    },
    /**
     * Final constant, keyed under SuperSlowRecRecording; the same resolve-then-delegate rule
     * applies.
     */
    SuperSlowRecRecording
    {
        // Forwards start to the operation registered for SuperSlowRecRecording.
        @Override
        public void start(final ICameraStartStopOperationCallback callback)
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.start(callback);
        }

        // Forwards the EeImagePoint and callback to the SuperSlowRecRecording operation.
        @Override
        public void start(final EeImagePoint object, final ICameraStartStopOperationCallback callback) {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.start(object, callback);
        }

        // Stop resolves SuperSlowRecRecording again; it does not depend on an earlier start
        // through this enum.
        @Override
        public void stop(final ICameraStartStopOperationCallback callback)
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            operation.stop(callback);
        }

        // Execution state for SuperSlowRecRecording comes from the current lookup.
        @Override
        public boolean isExecuting()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.isExecuting();
        }

        // canStart for SuperSlowRecRecording is passed through.
        @Override
        public boolean canStart()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            return operation.canStart();
        }

        // canStop for SuperSlowRecRecording is passed through.
        @Override
        public boolean canStop()
        {
            ICameraStartStopOperation operation;

            // カメラが取得できる場合
            final ICameraManager manager = CameraManagerUtil.getInstance();
            // The manager is fetched again even inside this last method; no constant shares a
            // lookup with another.
            if (AdbAssert.isNotNull$75ba1f9f(manager))
            {
                // カメラの取得
                operation = manager.getPrimaryCamera().getCameraStartStopOperation().getOperation(this);
            }
            else
            {
                // カメラが取得できない場合
                operation = new NullCameraStartStopOperation();
            }

            // Returns the delegated answer unchanged, ending the same delegation pattern used by
            // every method in this enum.
            return operation.canStop();
        }
    }
}
