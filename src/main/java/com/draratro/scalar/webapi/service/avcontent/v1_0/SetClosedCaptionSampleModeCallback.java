/*
 * Callback for SetClosedCaptionSampleMode.setClosedCaptionSampleMode; returnCb has no parameters,
 * so it delivers no result data.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;

public interface SetClosedCaptionSampleModeCallback extends Callbacks {

    /**
     * SetClosedCaptionSampleModeCallback.
     *
     */
    void returnCb();
}
