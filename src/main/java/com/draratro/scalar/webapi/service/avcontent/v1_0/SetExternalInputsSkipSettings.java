/*
 * Declares a Service operation that takes an ExternalInputsSkipSettingsValue together with a
 * SetExternalInputsSkipSettingsCallback and returns an int to the caller.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ExternalInputsSkipSettingsValue;

public interface SetExternalInputsSkipSettings extends Service {
    int setExternalInputsSkipSettings(ExternalInputsSkipSettingsValue externalInputsSkipSettingsValue, SetExternalInputsSkipSettingsCallback setExternalInputsSkipSettingsCallback);
}
