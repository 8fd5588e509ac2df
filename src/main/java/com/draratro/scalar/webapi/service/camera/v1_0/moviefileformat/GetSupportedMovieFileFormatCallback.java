/*
 * Callback type for getSupportedMovieFileFormat. The answer reaches the implementation through
 * returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatSupportedParams;

/**
 * Receives the result of getSupportedMovieFileFormat.
 */
public interface GetSupportedMovieFileFormatCallback extends CallbackHandler {

    /**
     * The answer arrives as one struct, whose fields are defined in common.struct.
     */
    void returnCb(MovieFileFormatSupportedParams movieFileFormatSupportedParams);
}
