/*
 * Declares returnCb as the one method callers implement here; it receives the CheckedResult from a
 * getCheckedResult call.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.CheckedResult;

/**
 * Receives the result of getCheckedResult.
 */
public interface GetCheckedResultCallback extends CallbackHandler {

    void returnCb(CheckedResult message);
}
