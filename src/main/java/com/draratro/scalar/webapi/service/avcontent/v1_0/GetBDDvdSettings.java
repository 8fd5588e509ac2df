/*
 * Declares getBDDvdSettings, which takes a BDDvdTarget to select settings and a callback receiving
 * BDDvdSettingsInfo entries.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.BDDvdTarget;

public abstract interface GetBDDvdSettings extends Service
{
  public abstract int getBDDvdSettings(BDDvdTarget bdDvdTarget, GetBDDvdSettingsCallback getBDDvdSettingsCallback);
}
