package com.draratro.scalar.webapi.service.camera.v1_0.moviequality;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getMovieQuality; the answer goes to the callback.
 */
public interface GetMovieQuality extends Service {
    public int getMovieQuality(GetMovieQualityCallback callback);
}
