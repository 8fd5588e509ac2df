/*
 * Declares one returnCb on CallbackHandler taking a String array named FNumberCandidate.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.fnumber;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSupportedFNumberCallback extends CallbackHandler {

    /** get Supported FNumber. */
    void returnCb(String[] FNumberCandidate);

}
