package com.draratro.scalar.webapi.service.camera.v1_0.audiorec;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of startAudioRec.
 */
public interface StartAudioRecCallback extends CallbackHandler {

    void returnCb(int statusCode);
}
