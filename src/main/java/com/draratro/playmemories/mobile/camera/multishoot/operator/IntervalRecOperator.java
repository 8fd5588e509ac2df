/*
 * For action 1, chooses between starting and stopping interval recording and records the statuses
 * that later run or drop that choice. Other actions and statuses leave the function Unknown.
 * Unlike the movie, audio and loop operators, no saving status appears in either the choice or the
 * wait sets.
 */
package com.draratro.playmemories.mobile.camera.multishoot.operator;

import com.draratro.playmemories.mobile.camera.multishoot.EnumShootingFunction;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;

public final class IntervalRecOperator extends AbstractShootOperator {
    @Override
    public final EnumShootingFunction getAvailableFunction$620c5273(int action, EnumCameraStatus currentState) {
        AdbLog.trace$1b4f7664();
        mFunc = EnumShootingFunction.Unknown;

        switch (action) {
            case 1: {
                // The start is chosen in IDLE or IntervalWaitRecStop but runs only in IDLE;
                // reaching IntervalWaitRecStart or IntervalRecording first drops it.
                if (currentState == EnumCameraStatus.IDLE
                        || currentState == EnumCameraStatus.IntervalWaitRecStop) {
                    setWaitCameraStatusList(EnumShootingFunction.StartIntervalRec);
                    mFunc = EnumShootingFunction.StartIntervalRec;
                } else if (currentState == EnumCameraStatus.IntervalWaitRecStart
                        || currentState == EnumCameraStatus.IntervalRecording) {
                    setWaitCameraStatusList(EnumShootingFunction.StopIntervalRec);
                    mFunc = EnumShootingFunction.StopIntervalRec;
                }
                break;
            }
            default: {
                break;
            }
        }
        return mFunc;
    }

    private void setWaitCameraStatusList(EnumShootingFunction function) {
        switch (function) {
            case StartIntervalRec: {
                mExecutableCameraState.add(EnumCameraStatus.IDLE);

                mCancelableCameraState.add(EnumCameraStatus.IntervalWaitRecStart);
                mCancelableCameraState.add(EnumCameraStatus.IntervalRecording);
                break;
            }
            // Example: a stop chosen in IntervalWaitRecStart keeps waiting there, runs on
            // IntervalRecording, and is dropped on IDLE or IntervalWaitRecStop.
            case StopIntervalRec: {
                mExecutableCameraState.add(EnumCameraStatus.IntervalRecording);

                mCancelableCameraState.add(EnumCameraStatus.IDLE);
                mCancelableCameraState.add(EnumCameraStatus.IntervalWaitRecStop);
                break;
            }
            default: {
                AdbAssert.shouldNeverReachHere$552c4e01();
                break;
            }
        }
    }
}
