/*
 * Callback type for getAvailableMovieFileFormat. The answer reaches the implementation through
 * returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatAvailableParams;

/**
 * Receives the result of getAvailableMovieFileFormat.
 */
public interface GetAvailableMovieFileFormatCallback extends CallbackHandler {

    /**
     * One struct from common.struct carries the answer; its fields are defined in that package.
     */
    void returnCb(MovieFileFormatAvailableParams movieFileFormatAvailableParams);
}
