package com.draratro.scalar.webapi.service.camera.v1_0.movierec;

import com.draratro.mexi.webapi.Service;

/**
 * Sends startMovieRec; the answer goes to the callback.
 */
public interface StartMovieRec extends Service {
    public int startMovieRec(StartMovieRecCallback callback);
}
