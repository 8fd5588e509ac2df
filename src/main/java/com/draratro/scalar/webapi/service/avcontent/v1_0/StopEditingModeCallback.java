/*
 * Declares returnCb as the one method callers implement here; it receives the ContentChangedInfo
 * object from a stopEditingMode call.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentChangedInfo;

/**
 * Receives the result of stopEditingMode.
 */
public interface StopEditingModeCallback extends CallbackHandler {

    void returnCb(ContentChangedInfo contentChangedInfo);
}
