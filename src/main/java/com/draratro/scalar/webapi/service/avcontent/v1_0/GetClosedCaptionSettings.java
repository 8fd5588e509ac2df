/*
 * Declares getClosedCaptionSettings, which takes a ClosedCaptionTarget choosing which settings to
 * read and a callback receiving ClosedCaptionSettingsInfo entries, and returns an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ClosedCaptionTarget;

public abstract interface GetClosedCaptionSettings extends Service
{
  public abstract int getClosedCaptionSettings(ClosedCaptionTarget closedCaptionTarget, GetClosedCaptionSettingsCallback getClosedCaptionSettingsCallback);
}
