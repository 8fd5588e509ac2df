/*
 * For the movie mode, action 1 becomes a start or a stop of movie recording, depending on the
 * current camera status, and the statuses that later run or drop the choice are recorded. Any
 * other action, or a status outside those listed, leaves the function Unknown, which canExecute
 * then clears.
 */
package com.draratro.playmemories.mobile.camera.multishoot.operator;

import com.draratro.playmemories.mobile.camera.multishoot.EnumShootingFunction;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;

public final class MovieRecOperator extends AbstractShootOperator {
    @Override
    public final EnumShootingFunction getAvailableFunction$620c5273(int action, EnumCameraStatus currentState) {
        AdbLog.trace$1b4f7664();
        mFunc = EnumShootingFunction.Unknown;

        switch (action) {
            case 1: {
                // Example: action 1 in MovieWaitRecStop picks StartMovieRec, which stays pending
                // through MovieSaving and runs once IDLE is reported.
                if (currentState == EnumCameraStatus.IDLE
                        || currentState == EnumCameraStatus.MovieWaitRecStop
                        || currentState == EnumCameraStatus.MovieSaving) {
                    setWaitCameraStatusList(EnumShootingFunction.StartMovieRec);
                    mFunc = EnumShootingFunction.StartMovieRec;
                } else if (currentState == EnumCameraStatus.MovieWaitRecStart
                        || currentState == EnumCameraStatus.MovieRecording) {
                    setWaitCameraStatusList(EnumShootingFunction.StopMovieRec);
                    mFunc = EnumShootingFunction.StopMovieRec;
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
     * Adds to the inherited sets without clearing them; only the two movie functions are expected
     * here.
     */
    private void setWaitCameraStatusList(EnumShootingFunction function) {
        switch (function) {
            case StartMovieRec: {
                mExecutableCameraState.add(EnumCameraStatus.IDLE);

                mCancelableCameraState.add(EnumCameraStatus.MovieWaitRecStart);
                mCancelableCameraState.add(EnumCameraStatus.MovieRecording);
                break;
            }
            // A stop chosen in MovieWaitRecStart waits for MovieRecording and is dropped on IDLE,
            // MovieWaitRecStop or MovieSaving.
            case StopMovieRec: {
                mExecutableCameraState.add(EnumCameraStatus.MovieRecording);

                mCancelableCameraState.add(EnumCameraStatus.IDLE);
                mCancelableCameraState.add(EnumCameraStatus.MovieWaitRecStop);
                mCancelableCameraState.add(EnumCameraStatus.MovieSaving);
                break;
            }
            default: {
                AdbAssert.shouldNeverReachHere$552c4e01();
                break;
            }
        }
    }
}
