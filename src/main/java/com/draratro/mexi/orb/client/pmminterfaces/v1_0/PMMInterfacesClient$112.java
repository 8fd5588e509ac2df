/*
 * Converts the result of a supported-movie-file-format query for a
 * GetSupportedMovieFileFormatCallback. handleResult requires a one-element array, reads element 0
 * as a JSON object and turns it into typed parameters with
 * PMMInterfacesClient.toMovieFileFormatSupportedParams before calling returnCb. A null array, any
 * other size, or a JsonArgumentException from either step goes to handleStatus as
 * ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.support.JsonArgumentException;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.GetSupportedMovieFileFormatCallback;

import org.json.JSONArray;

class PMMInterfacesClient$112 extends CallbackProxy {
    final PMMInterfacesClient this$0;
    /**
     * Receives the converted movie-format parameters on success or an error code on failure.
     */
    private final GetSupportedMovieFileFormatCallback val$orbCallbacks;

    PMMInterfacesClient$112(PMMInterfacesClient pMMInterfacesClient, Callbacks delegate, GetSupportedMovieFileFormatCallback getSupportedMovieFileFormatCallback) {
        this.this$0 = pMMInterfacesClient;
        this.val$orbCallbacks = getSupportedMovieFileFormatCallback;
        super(delegate);
    }

    @Override // com.draratro.mexi.orb.client.CallbackProxy
    public void handleResult(JSONArray params) {
        // Example: a null result fails the first test, so length() is never called on it and the
        // fixed message is sent.
        if (params == null || params.length() != 1) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            return;
        }
        try {
            this.val$orbCallbacks.returnCb(PMMInterfacesClient.toMovieFileFormatSupportedParams(JsonUtil.getObject(params, 0)));
        } catch (JsonArgumentException e) {
            this.val$orbCallbacks.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), e.getMessage());
        }
    }
}
