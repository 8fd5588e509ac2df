package com.draratro.scalar.webapi.service.camera.v1_0.movierec;

import com.draratro.mexi.webapi.Service;

/**
 * Sends stopMovieRec; the answer goes to the callback.
 */
public interface StopMovieRec extends Service {
    public int stopMovieRec(StopMovieRecCallback callback);
}
