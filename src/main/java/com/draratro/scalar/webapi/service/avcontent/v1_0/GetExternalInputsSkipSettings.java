/*
 * Declares getExternalInputsSkipSettings, which takes an ExternalInputsSkipTarget selecting what
 * to read and a callback receiving ExternalInputsSkipSettingsInfo entries, and returns an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ExternalInputsSkipTarget;

public abstract interface GetExternalInputsSkipSettings extends Service
{
  public abstract int getExternalInputsSkipSettings(ExternalInputsSkipTarget externalInputsSkipTarget, GetExternalInputsSkipSettingsCallback getExternalInputsSkipSettingsCallback);
}
