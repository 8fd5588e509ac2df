package com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getSupportedMovieFileFormat; the answer goes to the callback.
 */
public interface GetSupportedMovieFileFormat extends Service {
    public int getSupportedMovieFileFormat(GetSupportedMovieFileFormatCallback cb);
}
