package com.draratro.scalar.webapi.service.camera.v1_0.takepicture;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of actTakePicture.
 */
public interface ActTakePictureCallback extends CallbackHandler {

    void returnCb(String[] uris);
}
