/*
 * Turns each multi-shoot action into a request to the camera. Each constant's execute first checks
 * that the operator has an enabled camera. It then looks up the matching start/stop or one-shot
 * operation on that camera and issues it with an anonymous callback. The method returns as soon as
 * the request is issued, so true means only that the request was sent. The result arrives later
 * through IOperatorCallback, where each path logs and then forwards operator.mCamera and the
 * operation. Paired Start/Stop constants use the same operation type and differ only in start
 * versus stop and in the failure message id.
 */
package com.draratro.playmemories.mobile.camera.multishoot;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;

/**
 * Every constant overrides the abstract execute declared at the end of the enum, so a new constant
 * will not compile until it supplies its own execute.
 */
public enum EnumShootingFunction
{
    /**
     * Unknown sends no request and never calls back, so a caller sees the same false it would get
     * for a missing or disabled camera.
     */
    Unknown {
        @Override
        public boolean execute(final IOperatorCallback callback, final ShootingOperator operator)
        {
            return false;
        }
    },
    
    AutoFocus {
        @Override
        public boolean execute(final IOperatorCallback callback, final ShootingOperator operator)
        {
            // Guard repeated in every working constant: a null operator, a null camera or a camera
            // whose isEnabled() is false returns false at once with no request and no callback, so
            // a caller must not wait for a callback after a false return.
            if ((operator == null) || (operator.mCamera == null) || !operator.mCamera.isEnabled()) {
                return false;
            }
            // Focus is held by calling start() on the HalfPressShutter operation, and
            // CancelAutoFocus releases it by calling stop() on the same operation, so the two act
            // as a pair on one camera.
            operator.mCamera.mCameraStartStopOperation.getOperation(EnumCameraStartStopOperation.HalfPressShutter).start(new ICameraStartStopOperationCallback()
            {
                @Override
                public void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation)
                {
                    // Each completion path logs the same tag before notifying, so log output alone
                    // does not show which operation finished or whether it succeeded.
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    // The callback may be null: the request is still sent and its result is only
                    // logged.
                    if (callback != null) {
                        // Reports operator.mCamera rather than the camera argument passed to this
                        // method, so the caller always gets the operator's current camera object.
                        callback.shootSucceeded$5c3e5c0(operator.mCamera, enumCameraStartStopOperation);
                    }
                }

                @Override
                public void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation, final EnumErrorCode enumErrorCode)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        // Focus failures report a null message id, unlike the other start/stop
                        // constants, so any shootFailed implementation must handle a null id.
                        callback.shootFailed(operator.mCamera, enumCameraStartStopOperation, null);
                    }
                }
            });
            // True only means the request was issued; success or failure comes later through the
            // callback.
            return true;
        }
    }, 
    
    CancelAutoFocus {
        @Override
        public boolean execute(final IOperatorCallback callback, final ShootingOperator operator)
        {
            if ((operator == null) || (operator.mCamera == null) || !operator.mCamera.isEnabled()) {
                return false;
            }
            // Calling stop() on HalfPressShutter ends the focus hold that AutoFocus started with
            // start().
            operator.mCamera.mCameraStartStopOperation.getOperation(EnumCameraStartStopOperation.HalfPressShutter).stop(new ICameraStartStopOperationCallback()
            {
                @Override
                public void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        callback.shootSucceeded$5c3e5c0(operator.mCamera, enumCameraStartStopOperation);
                    }
                }

                @Override
                public void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation, final EnumErrorCode enumErrorCode)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        // As with AutoFocus, no message id is given here, so the caller has no
                        // message to show for a failed focus release.
                        callback.shootFailed(operator.mCamera, enumCameraStartStopOperation, null);
                    }
                }
            });
            return true;
        }
    },
    
    Shoot {
        @Override
        public boolean execute(final IOperatorCallback callback, final ShootingOperator operator)
        {
            if ((operator == null) || (operator.mCamera == null) || !operator.mCamera.isEnabled()) {
                return false;
            }
            // TakePicture is a one-shot operation, so its results come through the one-shot
            // callback and the EnumCameraOneShotOperation overloads of IOperatorCallback, not
            // through the start/stop ones.
            operator.mCamera.mCameraOneShotOperation.getOperation(EnumCameraOneShotOperation.TakePicture).execute(new ICameraOneShotOperationCallback()
            {
                @Override
                public void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation enumCameraOneShotOperation, final Object originalUrlObject)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    // The URL returned by the camera is passed on only when the operator has a
                    // post-view downloader. The cast expects the operation to deliver a String,
                    // and a null result is passed on as null.
                    if (operator.mPostViewDownloader != null) {
                        operator.processActTakePictureUrl((String)originalUrlObject);
                    }
                    // The URL is handed to the operator before the caller is told of success, so
                    // processActTakePictureUrl has returned by the time the caller's success
                    // handler runs.
                    if (callback != null) {
                        callback.shootSucceeded$73737c(operator.mCamera, enumCameraOneShotOperation);
                    }
                }

                @Override
                public void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation enumCameraOneShotOperation, final EnumErrorCode enumErrorCode)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        // Unlike focus failures, a failed capture carries ActTakePictureFailed so
                        // the caller has a specific message to show.
                        callback.shootFailed(operator.mCamera, enumCameraOneShotOperation, EnumMessageId.ActTakePictureFailed);
                    }
                }
            });
            return true;
        }
    },
    
    StartContShooting {
        @Override
        public boolean execute(final IOperatorCallback callback, final ShootingOperator operator)
        {
            if ((operator == null) || (operator.mCamera == null) || !operator.mCamera.isEnabled()) {
                return false;
            }
            // Continuous shooting uses the ContShooting start/stop operation, and StopContShooting
            // calls stop() on that same operation.
            operator.mCamera.mCameraStartStopOperation.getOperation(EnumCameraStartStopOperation.ContShooting).start(new ICameraStartStopOperationCallback()
            {
                @Override
                public void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        callback.shootSucceeded$5c3e5c0(operator.mCamera, enumCameraStartStopOperation);
                    }
                }

                @Override
                public void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation, final EnumErrorCode enumErrorCode)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        // StartShootingFailed is the failure id for the continuous, movie,
                        // interval and loop start paths, so a caller cannot tell from the id alone
                        // which of these failed; the operation argument tells them apart.
                        callback.shootFailed(operator.mCamera, enumCameraStartStopOperation, EnumMessageId.StartShootingFailed);
                    }
                }
            });
            return true;
        }
    },
    
    StopContShooting {
        @Override
        public boolean execute(final IOperatorCallback callback, final ShootingOperator operator)
        {
            if ((operator == null) || (operator.mCamera == null) || !operator.mCamera.isEnabled()) {
                return false;
            }
            // Ends the burst that StartContShooting began, using the same ContShooting operation.
            operator.mCamera.mCameraStartStopOperation.getOperation(EnumCameraStartStopOperation.ContShooting).stop(new ICameraStartStopOperationCallback()
            {
                @Override
                public void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        callback.shootSucceeded$5c3e5c0(operator.mCamera, enumCameraStartStopOperation);
                    }
                }

                @Override
                public void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation, final EnumErrorCode enumErrorCode)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        // StopShootingFailed is the failure id for every stop path except audio
                        // and focus.
                        callback.shootFailed(operator.mCamera, enumCameraStartStopOperation, EnumMessageId.StopShootingFailed);
                    }
                }
            });
            return true;
        }
    },
    
    StartMovieRec {
        @Override
        public boolean execute(final IOperatorCallback callback, final ShootingOperator operator)
        {
            if ((operator == null) || (operator.mCamera == null) || !operator.mCamera.isEnabled()) {
                return false;
            }
            // Movie recording uses the MovieRec operation, and StopMovieRec calls stop() on it.
            operator.mCamera.mCameraStartStopOperation.getOperation(EnumCameraStartStopOperation.MovieRec).start(new ICameraStartStopOperationCallback()
            {
                @Override
                public void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        callback.shootSucceeded$5c3e5c0(operator.mCamera, enumCameraStartStopOperation);
                    }
                }

                @Override
                public void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation, final EnumErrorCode enumErrorCode)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        callback.shootFailed(operator.mCamera, enumCameraStartStopOperation, EnumMessageId.StartShootingFailed);
                    }
                }
            });
            return true;
        }
    },
    
    StopMovieRec {
        @Override
        public boolean execute(final IOperatorCallback callback, final ShootingOperator operator)
        {
            if ((operator == null) || (operator.mCamera == null) || !operator.mCamera.isEnabled()) {
                return false;
            }
            // Stopping a movie reports the generic StopShootingFailed on failure, the same id as a
            // continuous-shooting stop.
            operator.mCamera.mCameraStartStopOperation.getOperation(EnumCameraStartStopOperation.MovieRec).stop(new ICameraStartStopOperationCallback()
            {
                @Override
                public void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        callback.shootSucceeded$5c3e5c0(operator.mCamera, enumCameraStartStopOperation);
                    }
                }

                @Override
                public void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation, final EnumErrorCode enumErrorCode)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        callback.shootFailed(operator.mCamera, enumCameraStartStopOperation, EnumMessageId.StopShootingFailed);
                    }
                }
            });
            return true;
        }
    },
    
    StartIntervalRec {
        @Override
        public boolean execute(final IOperatorCallback callback, final ShootingOperator operator)
        {
            if ((operator == null) || (operator.mCamera == null) || !operator.mCamera.isEnabled()) {
                return false;
            }
            // Interval recording maps to the IntervalStillRec operation, so the constant name and
            // the operation name differ.
            operator.mCamera.mCameraStartStopOperation.getOperation(EnumCameraStartStopOperation.IntervalStillRec).start(new ICameraStartStopOperationCallback()
            {
                @Override
                public void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        callback.shootSucceeded$5c3e5c0(operator.mCamera, enumCameraStartStopOperation);
                    }
                }

                @Override
                public void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation, final EnumErrorCode enumErrorCode)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        callback.shootFailed(operator.mCamera, enumCameraStartStopOperation, EnumMessageId.StartShootingFailed);
                    }
                }
            });
            return true;
        }
    },
    
    StopIntervalRec {
        @Override
        public boolean execute(final IOperatorCallback callback, final ShootingOperator operator)
        {
            if ((operator == null) || (operator.mCamera == null) || !operator.mCamera.isEnabled()) {
                return false;
            }
            // Stops the IntervalStillRec operation that StartIntervalRec started.
            operator.mCamera.mCameraStartStopOperation.getOperation(EnumCameraStartStopOperation.IntervalStillRec).stop(new ICameraStartStopOperationCallback()
            {
                @Override
                public void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        callback.shootSucceeded$5c3e5c0(operator.mCamera, enumCameraStartStopOperation);
                    }
                }

                @Override
                public void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation, final EnumErrorCode enumErrorCode)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        callback.shootFailed(operator.mCamera, enumCameraStartStopOperation, EnumMessageId.StopShootingFailed);
                    }
                }
            });
            return true;
        }
    },
    
    StartAudioRec {
        @Override
        public boolean execute(final IOperatorCallback callback, final ShootingOperator operator)
        {
            if ((operator == null) || (operator.mCamera == null) || !operator.mCamera.isEnabled()) {
                return false;
            }
            // Audio recording uses the AudioRec operation. Its failures report
            // StartRecordingFailed and StopRecordingFailed rather than the shooting ids used by
            // the other recording modes.
            operator.mCamera.mCameraStartStopOperation.getOperation(EnumCameraStartStopOperation.AudioRec).start(new ICameraStartStopOperationCallback()
            {
                @Override
                public void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        callback.shootSucceeded$5c3e5c0(operator.mCamera, enumCameraStartStopOperation);
                    }
                }

                @Override
                public void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation, final EnumErrorCode enumErrorCode)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        callback.shootFailed(operator.mCamera, enumCameraStartStopOperation, EnumMessageId.StartRecordingFailed);
                    }
                }
            });
            return true;
        }
    },
    
    StopAudioRec {
        @Override
        public boolean execute(final IOperatorCallback callback, final ShootingOperator operator)
        {
            if ((operator == null) || (operator.mCamera == null) || !operator.mCamera.isEnabled()) {
                return false;
            }
            // Stops the AudioRec operation. A failure reports StopRecordingFailed, which matches
            // the audio start path.
            operator.mCamera.mCameraStartStopOperation.getOperation(EnumCameraStartStopOperation.AudioRec).stop(new ICameraStartStopOperationCallback()
            {
                @Override
                public void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        callback.shootSucceeded$5c3e5c0(operator.mCamera, enumCameraStartStopOperation);
                    }
                }

                @Override
                public void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation, final EnumErrorCode enumErrorCode)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        callback.shootFailed(operator.mCamera, enumCameraStartStopOperation, EnumMessageId.StopRecordingFailed);
                    }
                }
            });
            return true;
        }
    },
    
    StartLoopRec {
        @Override
        public boolean execute(final IOperatorCallback callback, final ShootingOperator operator)
        {
            if ((operator == null) || (operator.mCamera == null) || !operator.mCamera.isEnabled()) {
                return false;
            }
            // Loop recording uses the LoopRec operation, and its failures share the generic
            // shooting ids.
            operator.mCamera.mCameraStartStopOperation.getOperation(EnumCameraStartStopOperation.LoopRec).start(new ICameraStartStopOperationCallback()
            {
                @Override
                public void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        callback.shootSucceeded$5c3e5c0(operator.mCamera, enumCameraStartStopOperation);
                    }
                }

                @Override
                public void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation, final EnumErrorCode enumErrorCode)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        callback.shootFailed(operator.mCamera, enumCameraStartStopOperation, EnumMessageId.StartShootingFailed);
                    }
                }
            });
            return true;
        }
    },
    
    StopLoopRec {
        @Override
        public boolean execute(final IOperatorCallback callback, final ShootingOperator operator)
        {
            if ((operator == null) || (operator.mCamera == null) || !operator.mCamera.isEnabled()) {
                return false;
            }
            // Stops the LoopRec operation that StartLoopRec began.
            operator.mCamera.mCameraStartStopOperation.getOperation(EnumCameraStartStopOperation.LoopRec).stop(new ICameraStartStopOperationCallback()
            {
                @Override
                public void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        callback.shootSucceeded$5c3e5c0(operator.mCamera, enumCameraStartStopOperation);
                    }
                }

                @Override
                public void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation enumCameraStartStopOperation, final EnumErrorCode enumErrorCode)
                {
                    AdbLog.verbose$16da05f7("SHOOTING_OPERATION");
                    if (callback != null) {
                        callback.shootFailed(operator.mCamera, enumCameraStartStopOperation, EnumMessageId.StopShootingFailed);
                    }
                }
            });
            return true;
        }
    };
    
    /**
     * Returns false when no request was sent and true once one was issued. For the working
     * constants, a true return is followed later by one of the callback methods, provided the
     * callback is not null.
     */
    public abstract boolean execute(IOperatorCallback callback, ShootingOperator operator);
}
