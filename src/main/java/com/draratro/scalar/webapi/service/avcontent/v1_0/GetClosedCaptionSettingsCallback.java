/*
 * Callback for getClosedCaptionSettings; returnCb receives an array of ClosedCaptionSettingsInfo,
 * one per setting matched by the target.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ClosedCaptionSettingsInfo;

public abstract interface GetClosedCaptionSettingsCallback extends Callbacks
{
  public abstract void returnCb(ClosedCaptionSettingsInfo[] closedCaptionSettingsInfos);
}
