/*
 * Signals a play request's response through returnCb, which carries no data.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_2;

import com.draratro.mexi.webapi.Callbacks;

public interface SetPlayContentCallback extends Callbacks {
    void returnCb();
}
