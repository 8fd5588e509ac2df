/*
 * Declares returnCb as the one method callers implement here; it receives the ContentSource array
 * from getSourceList.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentSource;

/**
 * Receives the result of getSourceList.
 */
public interface GetSourceListCallback extends CallbackHandler {

    void returnCb(ContentSource[] contentSources);
}
