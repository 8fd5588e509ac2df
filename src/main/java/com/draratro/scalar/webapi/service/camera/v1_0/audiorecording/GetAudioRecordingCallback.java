/*
 * Defines the handler that is given an AudioRecordingParams object through its single returnCb
 * method.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.audiorecording;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingParams;

/**
 * Receives the result of getAudioRecording.
 */
public interface GetAudioRecordingCallback extends CallbackHandler {

    void returnCb(AudioRecordingParams audioRecordingParams);
}
