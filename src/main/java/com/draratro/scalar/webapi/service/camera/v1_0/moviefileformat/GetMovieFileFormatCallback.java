/*
 * Callback type for getMovieFileFormat. The current format reaches the implementation through
 * returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatParams;

/**
 * Receives the result of getMovieFileFormat.
 */
public interface GetMovieFileFormatCallback extends CallbackHandler {

    /**
     * This is the same struct type that setMovieFileFormat takes as input.
     */
    void returnCb(MovieFileFormatParams movieFileFormatParams);
}
