/*
 * Declares the callback through which actFormatStorage reports its integer return code.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.formatstorage;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Receives the result of actFormatStorage.
 */
public interface ActFormatStorageCallback extends CallbackHandler {

    void returnCb(int returnCode);
}
