/*
 * Holds one pending shooting function plus two sets of camera statuses that decide its fate: it
 * runs in an executable status, is dropped in a cancelable status and keeps waiting in any other.
 * Subclasses fill mFunc and the sets in getAvailableFunction$620c5273. canExecute and execute then
 * consume them, and initialize resets all three.
 */
package com.draratro.playmemories.mobile.camera.multishoot.operator;

import com.draratro.playmemories.mobile.camera.multishoot.EnumShootingFunction;
import com.draratro.playmemories.mobile.camera.multishoot.IOperatorCallback;
import com.draratro.playmemories.mobile.camera.multishoot.ShootingOperator;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;

import java.util.HashSet;

public class AbstractShootOperator {
    protected EnumShootingFunction mFunc;
    protected WebApiEvent mWebApiEvent;
    /**
     * Entries are removed only by initialize, so sets filled by repeated
     * getAvailableFunction$620c5273 calls accumulate until then.
     */
    protected HashSet<EnumCameraStatus> mExecutableCameraState;
    protected HashSet<EnumCameraStatus> mCancelableCameraState;

    public AbstractShootOperator() {
        mExecutableCameraState = new HashSet<EnumCameraStatus>();
        mCancelableCameraState = new HashSet<EnumCameraStatus>();
    }

    public final void setWebApiEvent(WebApiEvent event) {
        mWebApiEvent = event;
    }

    public final void initialize() {
        mFunc = null;
        mExecutableCameraState.clear();
        mCancelableCameraState.clear();
    }

    @SuppressWarnings("unused")
    public EnumShootingFunction getAvailableFunction$620c5273(int action, EnumCameraStatus currentState) {
        return EnumShootingFunction.Unknown;
    }

    public boolean canExecute(EnumCameraStatus currentState) {
        if (null == mFunc || mFunc == EnumShootingFunction.Unknown) {
            initialize();
            return false;
        }

        // Both sets empty means the function runs in any status.
        if (mCancelableCameraState.size() == 0 && mExecutableCameraState.size() == 0) {
            // This function has no special request.
            return true;
        }

        // Cancel is checked before executable. Example: StartMovieRec has cancelable
        // {MovieWaitRecStart, MovieRecording}, so MovieRecording drops it, MovieSaving keeps it
        // waiting and IDLE runs it.
        if (mCancelableCameraState.contains(currentState)) {
            // The pending function is dropped in this state.
            initialize();
            return false;
        }

        if (mExecutableCameraState.contains(currentState)) {
            return true;
        }

        return false;
    }

    public final void execute(IOperatorCallback callback, ShootingOperator shootingOperator) {
        if (null != mFunc) {
            mFunc.execute(callback, shootingOperator);
            initialize();
        }
    }
}
