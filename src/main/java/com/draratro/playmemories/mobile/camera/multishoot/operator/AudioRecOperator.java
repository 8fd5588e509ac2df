/*
 * For the audio mode, action 1 becomes a start or a stop of audio recording, depending on the
 * current camera status, and the statuses that later run or drop the choice are recorded. Any
 * other action, or a status outside those listed, leaves the function Unknown, which canExecute
 * then clears.
 */
package com.draratro.playmemories.mobile.camera.multishoot.operator;

import com.draratro.playmemories.mobile.camera.multishoot.EnumShootingFunction;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;

public final class AudioRecOperator extends AbstractShootOperator {
    @Override
    public final EnumShootingFunction getAvailableFunction$620c5273(int action, EnumCameraStatus currentState) {
        AdbLog.trace$1b4f7664();
        mFunc = EnumShootingFunction.Unknown;

        // Example: action 1 in AudioSaving picks StartAudioRec, but the start waits for IDLE; if
        // AudioRecording is reported first, the start is dropped.
        switch (action) {
            case 1: {
                if (currentState == EnumCameraStatus.IDLE
                        || currentState == EnumCameraStatus.AudioWaitRecStop
                        || currentState == EnumCameraStatus.AudioSaving) {
                    setWaitCameraStatusList(EnumShootingFunction.StartAudioRec);
                    mFunc = EnumShootingFunction.StartAudioRec;
                } else if (currentState == EnumCameraStatus.AudioWaitRecStart
                        || currentState == EnumCameraStatus.AudioRecording) {
                    setWaitCameraStatusList(EnumShootingFunction.StopAudioRec);
                    mFunc = EnumShootingFunction.StopAudioRec;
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
     * Adds to the inherited sets without clearing them; only the two audio functions are expected
     * here.
     */
    private void setWaitCameraStatusList(EnumShootingFunction function) {
        switch (function) {
            case StartAudioRec: {
                mExecutableCameraState.add(EnumCameraStatus.IDLE);

                mCancelableCameraState.add(EnumCameraStatus.AudioWaitRecStart);
                mCancelableCameraState.add(EnumCameraStatus.AudioRecording);
                break;
            }
            // A stop chosen in AudioWaitRecStart waits until AudioRecording is reported, and is
            // dropped if IDLE, AudioWaitRecStop or AudioSaving comes first.
            case StopAudioRec: {
                mExecutableCameraState.add(EnumCameraStatus.AudioRecording);

                mCancelableCameraState.add(EnumCameraStatus.IDLE);
                mCancelableCameraState.add(EnumCameraStatus.AudioWaitRecStop);
                mCancelableCameraState.add(EnumCameraStatus.AudioSaving);
                break;
            }
            default: {
                AdbAssert.shouldNeverReachHere$552c4e01();
                break;
            }
        }
    }
}
