/*
 * Picks the still-mode function for the continuous-shooting operator from the action number and
 * the camera status. Actions 0 and 3 choose focus or focus cancel, only in IDLE and only when the
 * matching half-press API is available. These fill no wait sets, so they run at the next status
 * check. Action 1 starts continuous shooting from IDLE or StillSaving and stops it from
 * StillCapturing.
 */
package com.draratro.playmemories.mobile.camera.multishoot.operator;

import com.draratro.playmemories.mobile.camera.multishoot.EnumShootingFunction;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;

public final class ContShootOperator extends AbstractShootOperator {
    @Override
    public final EnumShootingFunction getAvailableFunction$620c5273(int action, EnumCameraStatus currentState) {
        AdbLog.trace$1b4f7664();
        mFunc = EnumShootingFunction.Unknown;

        switch (action) {
            case 0: {
                if (mWebApiEvent.isAvailable(EnumWebApi.actHalfPressShutter) &&
                        currentState == EnumCameraStatus.IDLE) {
                    mFunc = EnumShootingFunction.AutoFocus;
                }
                break;
            }
            case 1: {
                if (currentState == EnumCameraStatus.IDLE
                        || currentState == EnumCameraStatus.StillSaving) {
                    // The start waits for IDLE and is dropped if StillCapturing is reported, so a
                    // start chosen in StillSaving runs only after IDLE arrives.
                    setWaitCameraStatusList(EnumShootingFunction.StartContShooting);
                    mFunc = EnumShootingFunction.StartContShooting;
                } else if (currentState == EnumCameraStatus.StillCapturing) {
                    setWaitCameraStatusList(EnumShootingFunction.StopContShooting);
                    mFunc = EnumShootingFunction.StopContShooting;
                }
                break;
            }
            case 3: { // CancelFocus
                if (mWebApiEvent.isAvailable(EnumWebApi.cancelHalfPressShutter) &&
                        currentState == EnumCameraStatus.IDLE) {
                    mFunc = EnumShootingFunction.CancelAutoFocus;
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
            case StartContShooting: {
                mExecutableCameraState.add(EnumCameraStatus.IDLE);

                mCancelableCameraState.add(EnumCameraStatus.StillCapturing);
                break;
            }
            // No statuses are added, so with empty sets canExecute accepts any status and the stop
            // runs at the next status event.
            case StopContShooting: {
                break;
            }
            default: {
                AdbAssert.shouldNeverReachHere$552c4e01();
                break;
            }
        }
    }
}
