/*
 * Declares a Service operation that takes a ParentalSettingsValue together with a
 * SetParentalRatingSettingsCallback and returns an int to the caller.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ParentalSettingsValue;

public interface SetParentalRatingSettings extends Service {
    int setParentalRatingSettings(ParentalSettingsValue parentalSettingsValue, SetParentalRatingSettingsCallback setParentalRatingSettingsCallback);
}
