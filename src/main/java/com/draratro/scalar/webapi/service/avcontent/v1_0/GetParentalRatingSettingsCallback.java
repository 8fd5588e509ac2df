/*
 * Callback type passed to GetParentalRatingSettings.getParentalRatingSettings as its only
 * argument; its single returnCb method takes one ParentalRatingSettings object rather than an
 * array.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ParentalRatingSettings;

public interface GetParentalRatingSettingsCallback extends Callbacks {

    /**
     * GetParentalRatingSettingsCallback.
     *
     * @param setting
     *            object of {@link ParentalRatingSettings}
     */
    void returnCb(ParentalRatingSettings setting);
}
