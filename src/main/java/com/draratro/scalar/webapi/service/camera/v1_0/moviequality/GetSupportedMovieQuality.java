package com.draratro.scalar.webapi.service.camera.v1_0.moviequality;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getSupportedMovieQuality; the answer goes to the callback.
 */
public interface GetSupportedMovieQuality extends Service {
    public int getSupportedMovieQuality(GetSupportedMovieQualityCallback cb);
}
