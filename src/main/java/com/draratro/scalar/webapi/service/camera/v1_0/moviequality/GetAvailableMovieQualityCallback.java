/*
 * Callback for the available movie quality query, delivering plain strings rather than a struct.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.moviequality;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of getAvailableMovieQuality.
 */
public interface GetAvailableMovieQualityCallback extends CallbackHandler {

    /**
     * Gets the current value together with the array of available values.
     */
    void returnCb(String current, String[] available);
}
