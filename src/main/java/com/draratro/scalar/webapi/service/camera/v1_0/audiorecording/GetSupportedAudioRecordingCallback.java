/*
 * Defines the handler whose returnCb receives an AudioRecordingSupportedParams object, the only
 * method it adds to CallbackHandler.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.audiorecording;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingSupportedParams;

/**
 * Receives the result of getSupportedAudioRecording.
 */
public interface GetSupportedAudioRecordingCallback extends CallbackHandler {

    void returnCb(AudioRecordingSupportedParams audioRecordingSupportedParams);
}
