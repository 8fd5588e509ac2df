package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.BDDvdSettingsValue;

/**
 * Interface for method setBDDvdSettings
 * <pre>Set parental control level of BD or DVD disc.</pre>
 * <pre>Version:1.0</pre>
 */
public interface SetBDDvdSettings extends Service {

    /**
     * Set parental control level of BD or DVD disc.
     * (Version 1.0)
     * @param setting
     *            Required:true
     * @param callback
     *            Implementation of {@link SetBDDvdSettingsCallback}
     */
    int setBDDvdSettings(final BDDvdSettingsValue setting, SetBDDvdSettingsCallback callback);

}
