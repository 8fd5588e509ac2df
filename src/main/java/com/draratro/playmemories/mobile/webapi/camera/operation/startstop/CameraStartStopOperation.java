/*
 * Creates and looks up a camera's start/stop operations, keyed by EnumCameraStartStopOperation.
 * initialize must run first to fill the map for a camera; getOperation then returns the registered
 * instance. For an unregistered key, getOperation returns a fresh NullCameraStartStopOperation, so
 * callers always get an object rather than null.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.startstop;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperation;

import java.util.HashMap;

public final class CameraStartStopOperation {
    /**
     * Filled only by initialize; a second call to initialize replaces every entry with new
     * instances.
     */
    public final HashMap<EnumCameraStartStopOperation, AbstractCameraStartStopOperation> mOperations = new HashMap<EnumCameraStartStopOperation, AbstractCameraStartStopOperation>();

    public final ICameraStartStopOperation getOperation(final EnumCameraStartStopOperation operation) {
        final ICameraStartStopOperation result = this.mOperations.get(operation);
        // A missing key yields a new NullCameraStartStopOperation built with null arguments, so
        // each such lookup returns a different object.
        if (!AdbAssert.isNotNull(result)) {
            return new NullCameraStartStopOperation(null, null);
        }
        return result;
    }

    public final void initialize(final BaseCamera camera, final WebApiEvent webApiEvent, final WebApiExecuter executer) {
        // One HalfPressShutter is created and shared. It is registered under its own key and also
        // passed to ContShooting, TrackingFocus and BulbShooting; ContShooting and BulbShooting
        // clear its mBacklog when they send a start request.
        final HalfPressShutter halfPressShutter = new HalfPressShutter(camera, webApiEvent, executer);
        // Ten operations are registered, one under each key used here.
        this.mOperations.put(EnumCameraStartStopOperation.IntervalStillRec, new IntervalStillRec(camera, webApiEvent, executer));
        this.mOperations.put(EnumCameraStartStopOperation.MovieRec, new MovieRec(camera, webApiEvent, executer));
        this.mOperations.put(EnumCameraStartStopOperation.AudioRec, new AudioRec(camera, webApiEvent, executer));
        this.mOperations.put(EnumCameraStartStopOperation.HalfPressShutter, halfPressShutter);
        this.mOperations.put(EnumCameraStartStopOperation.ContShooting, new ContShooting(camera, webApiEvent, executer, halfPressShutter));
        this.mOperations.put(EnumCameraStartStopOperation.TrackingFocus, new TrackingFocus(camera, webApiEvent, executer, halfPressShutter));
        this.mOperations.put(EnumCameraStartStopOperation.LoopRec, new LoopRec(camera, webApiEvent, executer));
        this.mOperations.put(EnumCameraStartStopOperation.BulbShooting, new BulbShooting(camera, webApiEvent, executer, halfPressShutter));
        this.mOperations.put(EnumCameraStartStopOperation.SuperSlowRecStandby, new SuperSlowRecStandby(camera, webApiEvent, executer));
        this.mOperations.put(EnumCameraStartStopOperation.SuperSlowRecRecording, new SuperSlowRecRecording(camera, webApiEvent, executer));
    }
}
