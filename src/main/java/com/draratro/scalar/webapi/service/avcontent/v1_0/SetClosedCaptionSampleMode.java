package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ClosedCaptionSampleMode;

/**
 * Interface for method setClosedCaptionSampleMode
 * <pre>Set Closed Caption Sample Mode.</pre>
 * <pre>Version:1.0</pre>
 */
public interface SetClosedCaptionSampleMode extends Service {

    /**
     * Set Closed Caption Sample Mode.
     * (Version 1.0)
     * @param sampleMode
     *            Closed Caption Sample mode value
     *            Required:true
     * @param callback
     *            Implementation of {@link SetClosedCaptionSampleModeCallback}
     */
    int setClosedCaptionSampleMode(final ClosedCaptionSampleMode sampleMode, SetClosedCaptionSampleModeCallback callback);

}
