/*
 * Declares returnCb as the one method callers implement here; it receives the EditedContent array
 * from getEditedContent.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditedContent;

/**
 * Receives the result of getEditedContent.
 */
public interface GetEditedContentCallback extends CallbackHandler {

    void returnCb(EditedContent[] array);
}
