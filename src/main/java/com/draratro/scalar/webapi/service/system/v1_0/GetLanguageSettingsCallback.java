/*
 * Callbacks contract whose returnCb takes a LanguageSettingsInfo array, so one reply can carry
 * several entries.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.LanguageSettingsInfo;

public abstract interface GetLanguageSettingsCallback extends Callbacks
{
  public abstract void returnCb(LanguageSettingsInfo[] settings);
}
