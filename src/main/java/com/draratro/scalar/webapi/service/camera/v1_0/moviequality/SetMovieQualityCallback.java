package com.draratro.scalar.webapi.service.camera.v1_0.moviequality;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of setMovieQuality.
 */
public interface SetMovieQualityCallback extends CallbackHandler {

    void returnCb(int statusCode);
}
