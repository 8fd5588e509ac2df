/*
 * A Callbacks subtype with one returnCb method that takes no arguments.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;

public interface SetPlayContentCallback extends Callbacks {
    void returnCb();
}
