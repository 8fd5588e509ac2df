package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ClosedCaptionSettingsValue;

/**
 * Interface for method setClosedCaptionSettings
 * <pre>Set Closed Caption Setting value.</pre>
 * <pre>Version:1.0</pre>
 */
public interface SetClosedCaptionSettings extends Service {

    /**
     * Set Closed Caption Setting value.
     * (Version 1.0)
     * @param closedCaptionSettings
     *            Closed Caption Setting value
     *            Required:true
     * @param callback
     *            Implementation of {@link SetClosedCaptionSettingsCallback}
     */
    int setClosedCaptionSettings(final ClosedCaptionSettingsValue closedCaptionSettings, SetClosedCaptionSettingsCallback callback);

}
