/*
 * Defines the handler whose returnCb receives an AudioRecordingAvailableParams object, the one
 * method it adds to CallbackHandler.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.audiorecording;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingAvailableParams;

/**
 * Receives the result of getAvailableAudioRecording.
 */
public interface GetAvailableAudioRecordingCallback extends CallbackHandler {

    void returnCb(AudioRecordingAvailableParams audioRecordingAvailableParams);
}
