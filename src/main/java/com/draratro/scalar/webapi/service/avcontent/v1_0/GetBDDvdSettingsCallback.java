/*
 * Callback for getBDDvdSettings; returnCb receives an array of BDDvdSettingsInfo, one element per
 * returned setting.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.BDDvdSettingsInfo;

public abstract interface GetBDDvdSettingsCallback extends Callbacks
{
  public abstract void returnCb(BDDvdSettingsInfo[] bdDvdSettingsInfos);
}
