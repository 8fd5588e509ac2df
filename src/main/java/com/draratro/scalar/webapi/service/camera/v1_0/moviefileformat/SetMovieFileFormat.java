package com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatParams;

/**
 * Sends setMovieFileFormat; the answer goes to the callback.
 */
public interface SetMovieFileFormat extends Service {
    public int setMovieFileFormat(MovieFileFormatParams params, SetMovieFileFormatCallback callback);
}
