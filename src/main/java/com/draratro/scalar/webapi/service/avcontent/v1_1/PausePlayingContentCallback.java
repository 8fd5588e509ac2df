/*
 * Callback whose returnCb takes no arguments, so it carries no result data.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1;

import com.draratro.mexi.webapi.Callbacks;

public interface PausePlayingContentCallback extends Callbacks {
    void returnCb();
}
