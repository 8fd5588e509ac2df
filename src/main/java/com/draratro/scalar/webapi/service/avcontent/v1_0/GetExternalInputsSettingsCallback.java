/*
 * Callback for getExternalInputsSettings; returnCb receives an array of
 * ExternalInputsSettingsInfo, one per setting selected by the target.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ExternalInputsSettingsInfo;

public abstract interface GetExternalInputsSettingsCallback extends Callbacks
{
  public abstract void returnCb(ExternalInputsSettingsInfo[] externalInputsSettingsInfos);
}
