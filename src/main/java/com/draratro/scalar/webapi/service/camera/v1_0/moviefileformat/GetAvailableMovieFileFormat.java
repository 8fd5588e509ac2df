package com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getAvailableMovieFileFormat; the answer goes to the callback.
 */
public interface GetAvailableMovieFileFormat extends Service {
    public int getAvailableMovieFileFormat(GetAvailableMovieFileFormatCallback callback);
}
