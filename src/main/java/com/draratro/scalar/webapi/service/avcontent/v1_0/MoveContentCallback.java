/*
 * Callback type passed to MoveContent.moveContent with a MoveContentParam; returnCb takes one
 * FileControl object rather than an array.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.FileControl;

public interface MoveContentCallback extends Callbacks {

    /**
     * MoveContentCallback.
     *
     * @param fileControl
     *            Object of {@link FileControl}
     */
    void returnCb(FileControl fileControl);
}
