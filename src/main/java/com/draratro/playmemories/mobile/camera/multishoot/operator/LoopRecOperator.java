/*
 * For the loop-recording mode, action 1 becomes a start or a stop of loop recording, depending on
 * the current camera status, and the statuses that later run or drop the choice are recorded. Any
 * other action, or a status outside those listed, leaves the function Unknown, which canExecute
 * then clears.
 */
package com.draratro.playmemories.mobile.camera.multishoot.operator;

import com.draratro.playmemories.mobile.camera.multishoot.EnumShootingFunction;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;

public final class LoopRecOperator extends AbstractShootOperator {
    @Override
    public final EnumShootingFunction getAvailableFunction$620c5273(int action, EnumCameraStatus currentState) {
        AdbLog.trace$1b4f7664();
        mFunc = EnumShootingFunction.Unknown;

        switch (action) {
            case 1: {
                // Example: action 1 in LoopSaving picks StartLoopRec, which waits for IDLE and is
                // dropped if LoopWaitRecStart or LoopRecording is reported first.
                if (currentState == EnumCameraStatus.IDLE
                        || currentState == EnumCameraStatus.LoopWaitRecStop
                        || currentState == EnumCameraStatus.LoopSaving) {
                    setWaitCameraStatusList(EnumShootingFunction.StartLoopRec);
                    mFunc = EnumShootingFunction.StartLoopRec;
                } else if (currentState == EnumCameraStatus.LoopWaitRecStart
                        || currentState == EnumCameraStatus.LoopRecording) {
                    setWaitCameraStatusList(EnumShootingFunction.StopLoopRec);
                    mFunc = EnumShootingFunction.StopLoopRec;
                }
                break;
            }
            default: {
                break;
            }
        }
        return mFunc;
    }

    /**
     * Adds to the inherited sets without clearing them; only the two loop functions are expected
     * here.
     */
    private void setWaitCameraStatusList(EnumShootingFunction function) {
        switch (function) {
            case StartLoopRec: {
                mExecutableCameraState.add(EnumCameraStatus.IDLE);

                mCancelableCameraState.add(EnumCameraStatus.LoopWaitRecStart);
                mCancelableCameraState.add(EnumCameraStatus.LoopRecording);
                break;
            }
            // A stop chosen in LoopWaitRecStart waits for LoopRecording and is dropped on IDLE,
            // LoopWaitRecStop or LoopSaving.
            case StopLoopRec: {
                mExecutableCameraState.add(EnumCameraStatus.LoopRecording);

                mCancelableCameraState.add(EnumCameraStatus.IDLE);
                mCancelableCameraState.add(EnumCameraStatus.LoopWaitRecStop);
                mCancelableCameraState.add(EnumCameraStatus.LoopSaving);
                break;
            }
            default: {
                AdbAssert.shouldNeverReachHere$552c4e01();
                break;
            }
        }
    }
}
