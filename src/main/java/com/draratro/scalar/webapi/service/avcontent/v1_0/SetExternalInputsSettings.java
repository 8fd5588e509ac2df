/*
 * Declares a Service operation that takes an ExternalInputsSettingsValue together with a
 * SetExternalInputsSettingsCallback and returns an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ExternalInputsSettingsValue;

public interface SetExternalInputsSettings extends Service {
    int setExternalInputsSettings(ExternalInputsSettingsValue externalInputsSettingsValue, SetExternalInputsSettingsCallback setExternalInputsSettingsCallback);
}
