package com.draratro.scalar.webapi.service.camera.v1_0.moviequality;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getAvailableMovieQuality; the answer goes to the callback.
 */
public interface GetAvailableMovieQuality extends Service {
    public int getAvailableMovieQuality(GetAvailableMovieQualityCallback callback);
}
