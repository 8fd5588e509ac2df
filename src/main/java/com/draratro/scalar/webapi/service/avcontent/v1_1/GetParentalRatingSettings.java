/*
 * Declares getParentalRatingSettings, taking a ParentalRatingTarget and a callback whose returnCb
 * accepts an array of ParentalRatingSettingsInfo; the method itself returns an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.ParentalRatingTarget;

public interface GetParentalRatingSettings extends Service {
    int getParentalRatingSettings(ParentalRatingTarget parentalRatingTarget, GetParentalRatingSettingsCallback getParentalRatingSettingsCallback);
}
