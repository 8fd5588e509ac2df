/*
 * Extends CallbackHandler; returnCb receives a String currentFNumber followed by a String array
 * FNumberCandidate.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.fnumber;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailableFNumberCallback extends CallbackHandler {

    /** get Available FNumber. */
    void returnCb(
            String currentFNumber,
            String[] FNumberCandidate);

}
