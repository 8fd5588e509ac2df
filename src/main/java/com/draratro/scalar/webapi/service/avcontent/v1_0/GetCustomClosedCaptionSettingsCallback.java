/*
 * Callback for getCustomClosedCaptionSettings; returnCb receives one
 * CustomClosedCaptionSettingsInfo, unlike the array from GetClosedCaptionSettingsCallback.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.CustomClosedCaptionSettingsInfo;

public abstract interface GetCustomClosedCaptionSettingsCallback extends Callbacks
{
  public abstract void returnCb(CustomClosedCaptionSettingsInfo customClosedCaptionSettingsInfo);
}
