package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * Interface for method getParentalRatingSettings
 * <pre>An API for obtaining the info of the parental rating currently
 * set for the TV.</pre>
 * <pre>Version:1.0</pre>
 */
public interface GetParentalRatingSettings extends Service {

    /**
     * An API for obtaining the info of the parental rating currently
     * set for the TV.
     * (Version 1.0)
     * @param callback
     *            Implementation of {@link GetParentalRatingSettingsCallback}
     */
    int getParentalRatingSettings(GetParentalRatingSettingsCallback callback);

}
