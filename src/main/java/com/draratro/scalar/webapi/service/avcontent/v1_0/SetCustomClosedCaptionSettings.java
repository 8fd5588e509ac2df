package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.CustomClosedCaptionSettings;

/**
 * Interface for method setCustomClosedCaptionSettings
 * <pre>Set Custom Closed Caption Settings value.</pre>
 * <pre>Version:1.0</pre>
 */
public interface SetCustomClosedCaptionSettings extends Service {

    /**
     * Set Custom Closed Caption Settings value.
     * (Version 1.0)
     * @param customClosedCaptionSettings
     *            Custom Close Caption Setting value
     *            Required:true
     * @param callback
     *            Implementation of {@link SetCustomClosedCaptionSettingsCallback}
     */
    int setCustomClosedCaptionSettings(final CustomClosedCaptionSettings customClosedCaptionSettings, SetCustomClosedCaptionSettingsCallback callback);

}
