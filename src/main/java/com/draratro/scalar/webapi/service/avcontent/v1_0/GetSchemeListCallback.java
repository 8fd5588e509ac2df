/*
 * Declares returnCb as the one method callers implement here; it receives the ContentScheme array
 * from getSchemeList.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentScheme;

/**
 * Receives the result of getSchemeList.
 */
public interface GetSchemeListCallback extends CallbackHandler {

    void returnCb(ContentScheme[] contentSchemes);
}
