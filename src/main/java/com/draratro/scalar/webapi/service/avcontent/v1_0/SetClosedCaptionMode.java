package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ClosedCaptionMode;

/**
 * Interface for method setClosedCaptionMode
 * <pre>Set Closed Caption Mode.</pre>
 * <pre>Version:1.0</pre>
 */
public interface SetClosedCaptionMode extends Service {

    /**
     * Set Closed Caption Mode.
     * (Version 1.0)
     * @param mode
     *            Closed Caption mode
     *            Required:true
     * @param callback
     *            Implementation of {@link SetClosedCaptionModeCallback}
     */
    int setClosedCaptionMode(final ClosedCaptionMode mode, SetClosedCaptionModeCallback callback);

}
