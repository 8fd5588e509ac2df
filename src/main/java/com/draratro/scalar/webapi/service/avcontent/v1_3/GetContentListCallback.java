/*
 * Defines the handler that receives the listed items as a Content array through its single
 * returnCb method.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_3;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.Content;

/**
 * Receives the result of getContentList.
 */
public interface GetContentListCallback extends CallbackHandler {

    void returnCb(Content[] array);
}
