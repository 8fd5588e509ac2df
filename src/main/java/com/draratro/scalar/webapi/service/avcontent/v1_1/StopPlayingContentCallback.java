/*
 * Callback whose returnCb has no parameters, so it carries no data back.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1;

import com.draratro.mexi.webapi.Callbacks;

public interface StopPlayingContentCallback extends Callbacks {
    void returnCb();
}
