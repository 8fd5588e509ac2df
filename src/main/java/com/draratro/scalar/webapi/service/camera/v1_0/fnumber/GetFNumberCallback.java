/*
 * A CallbackHandler whose only returnCb receives one String named FNumber.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.fnumber;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetFNumberCallback extends CallbackHandler {

    /** get FNumber. */
    void returnCb(String FNumber);

}
