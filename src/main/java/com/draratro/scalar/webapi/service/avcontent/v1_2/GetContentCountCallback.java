/*
 * Defines the handler that receives a ContentCount through its single returnCb method, on top of
 * what CallbackHandler declares.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_2;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct.ContentCount;

/**
 * Receives the result of getContentCount.
 */
public interface GetContentCountCallback extends CallbackHandler {

    void returnCb(ContentCount contentCount);
}
