/*
 * Callback that delivers the supported movie quality values as a plain string array.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.moviequality;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of getSupportedMovieQuality.
 */
public interface GetSupportedMovieQualityCallback extends CallbackHandler {

    /**
     * The values arrive together as one array.
     */
    void returnCb(String[] values);
}
