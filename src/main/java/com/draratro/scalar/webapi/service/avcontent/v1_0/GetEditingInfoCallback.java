/*
 * Declares returnCb as the one method callers implement here; it receives the EditingData object
 * from getEditingInfo.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingData;

/**
 * Receives the result of getEditingInfo.
 */
public interface GetEditingInfoCallback extends CallbackHandler {

    void returnCb(EditingData editingData);
}
