/*
 * Callback whose returnCb takes no arguments and so passes back no data.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1;

import com.draratro.mexi.webapi.Callbacks;

public interface SetPlayContentCallback extends Callbacks {
    void returnCb();
}
