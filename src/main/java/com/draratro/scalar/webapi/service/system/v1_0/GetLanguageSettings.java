/*
 * Service operation that passes a LanguageTarget struct and a GetLanguageSettingsCallback, whose
 * returnCb gets a LanguageSettingsInfo array; returns an int.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.LanguageTarget;

public abstract interface GetLanguageSettings extends Service
{
  public abstract int getLanguageSettings(LanguageTarget target, GetLanguageSettingsCallback callback);
}
