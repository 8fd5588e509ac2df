/*
 * Callback whose single method, returnCb, receives a ContentCount; it is the callback type that
 * GetContentCount takes.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.ContentCount;

public interface GetContentCountCallback extends Callbacks {
    void returnCb(ContentCount contentCount);
}
