/*
 * CallbackHandler subtype whose single returnCb takes one int argument, index.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.fnumber;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetFNumberCallback extends CallbackHandler {

    /** set FNumber. */
    void returnCb(int index);

}
