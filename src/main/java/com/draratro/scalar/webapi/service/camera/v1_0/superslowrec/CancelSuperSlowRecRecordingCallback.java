/*
 * Extends CallbackHandler with a returnCb method that takes no arguments.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.superslowrec;

import com.draratro.mexi.webapi.CallbackHandler;

public interface CancelSuperSlowRecRecordingCallback extends CallbackHandler {
    void returnCb();
}
