package com.draratro.scalar.webapi.service.camera.v1_0.audiorecording;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of setAudioRecording; returnCb carries no value, only that the call came back.
 */
public interface SetAudioRecordingCallback extends CallbackHandler {

    void returnCb();
}
