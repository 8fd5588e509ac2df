/*
 * Picks a single-shot function, only while the camera is IDLE and only when the matching API is
 * available: action 0 gives AutoFocus, 1 gives Shoot and 3 gives CancelAutoFocus. Action 2 leaves
 * the function Unknown, and any other number reaches the throwing assertion. No wait sets are
 * filled, and canExecute ignores the status.
 */
package com.draratro.playmemories.mobile.camera.multishoot.operator;

import com.draratro.playmemories.mobile.camera.multishoot.EnumShootingFunction;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;

public final class SingleShootOperator extends AbstractShootOperator {
    @Override
    public final EnumShootingFunction getAvailableFunction$620c5273(int action, EnumCameraStatus currentState) {
        AdbLog.trace$1b4f7664();
        mFunc = EnumShootingFunction.Unknown;

        // In any other status, every action, out-of-range ones included, returns Unknown without
        // reaching the assertion.
        if (currentState == EnumCameraStatus.IDLE) {
            switch (action) {
                case 0: {
                    if (mWebApiEvent.isAvailable(EnumWebApi.actHalfPressShutter)) {
                        mFunc = EnumShootingFunction.AutoFocus;
                    }
                    break;
                }
                case 1: {
                    if (mWebApiEvent.isAvailable(EnumWebApi.actTakePicture)) {
                        mFunc = EnumShootingFunction.Shoot;
                    }
                    break;
                }
                case 3: { // CancelFocus
                    if (mWebApiEvent.isAvailable(EnumWebApi.cancelHalfPressShutter)) {
                        mFunc = EnumShootingFunction.CancelAutoFocus;
                    }
                    break;
                }
                case 2:
                    break;
                default: {
                    AdbAssert.shouldNeverReachHereThrow$552c4e01();
                    break;
                }
            }
        }
        return mFunc;
    }

    @Override
    public final boolean canExecute(EnumCameraStatus currentState) {
        return mFunc != null && mFunc != EnumShootingFunction.Unknown;
    }
}
