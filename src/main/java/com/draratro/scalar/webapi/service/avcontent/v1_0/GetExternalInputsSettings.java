/*
 * Declares getExternalInputsSettings, which takes an ExternalInputsTarget choosing which settings
 * to read and a callback receiving ExternalInputsSettingsInfo entries, and returns an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ExternalInputsTarget;

public abstract interface GetExternalInputsSettings extends Service
{
  public abstract int getExternalInputsSettings(ExternalInputsTarget externalInputsTarget, GetExternalInputsSettingsCallback getExternalInputsSettingsCallback);
}
