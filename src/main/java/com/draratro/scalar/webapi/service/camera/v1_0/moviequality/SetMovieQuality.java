package com.draratro.scalar.webapi.service.camera.v1_0.moviequality;

import com.draratro.mexi.webapi.Service;

/**
 * Sends setMovieQuality; the answer goes to the callback.
 */
public interface SetMovieQuality extends Service {
    public int setMovieQuality(String movieQuality, SetMovieQualityCallback callback);
}
