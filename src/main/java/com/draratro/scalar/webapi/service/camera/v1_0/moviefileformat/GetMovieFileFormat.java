package com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat;

import com.draratro.mexi.webapi.Service;

/**
 * Sends getMovieFileFormat; the answer goes to the callback.
 */
public interface GetMovieFileFormat extends Service {
    public int getMovieFileFormat(GetMovieFileFormatCallback callback);
}
