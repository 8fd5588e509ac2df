package com.draratro.scalar.webapi.service.camera.v1_0.moviequality;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of getMovieQuality.
 */
public interface GetMovieQualityCallback extends CallbackHandler {

    void returnCb(String value);
}
