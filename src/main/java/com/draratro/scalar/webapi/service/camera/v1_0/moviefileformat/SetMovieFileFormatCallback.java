package com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of setMovieFileFormat; returnCb carries no value, only that the call came back.
 */
public interface SetMovieFileFormatCallback extends CallbackHandler {

    void returnCb();
}
