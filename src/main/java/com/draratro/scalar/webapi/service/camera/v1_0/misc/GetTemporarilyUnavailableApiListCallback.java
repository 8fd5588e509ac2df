/*
 * Callback type for getTemporarilyUnavailableApiList. Unlike getAvailableApiList, which answers
 * with a plain string array, this answer is a struct.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.misc;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TemporarilyUnavailableApiList;

/**
 * Receives the result of getTemporarilyUnavailableApiList.
 */
public interface GetTemporarilyUnavailableApiListCallback extends CallbackHandler {

    /**
     * The whole list arrives as one struct from common.struct.
     */
    void returnCb(TemporarilyUnavailableApiList temporarilyUnavailableApiList);
}
