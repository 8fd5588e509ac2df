package com.draratro.scalar.webapi.service.camera.v1_0.movierec;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of startMovieRec.
 */
public interface StartMovieRecCallback extends CallbackHandler {

    void returnCb(int displaycount);
}
