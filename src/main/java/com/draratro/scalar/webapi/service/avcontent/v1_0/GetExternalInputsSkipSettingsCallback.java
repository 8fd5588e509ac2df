/*
 * Callback for getExternalInputsSkipSettings; returnCb receives an array of
 * ExternalInputsSkipSettingsInfo, one per setting selected by the target.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ExternalInputsSkipSettingsInfo;

public abstract interface GetExternalInputsSkipSettingsCallback extends Callbacks
{
  public abstract void returnCb(ExternalInputsSkipSettingsInfo[] externalInputsSkipSettingsInfos);
}
