/*
 * Callback paired with GetParentalRatingSettings; its one method, returnCb, takes an array of
 * ParentalRatingSettingsInfo.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.ParentalRatingSettingsInfo;

public interface GetParentalRatingSettingsCallback extends Callbacks {
    void returnCb(ParentalRatingSettingsInfo[] parentalRatingSettingsInfoArr);
}
