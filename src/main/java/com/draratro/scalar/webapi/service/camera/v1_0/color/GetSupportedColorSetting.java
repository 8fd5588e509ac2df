/*
 * Service whose only method takes a GetSupportedColorSettingCallback, with no parameters, and
 * returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.color;

import com.draratro.mexi.webapi.Service;

public interface GetSupportedColorSetting extends Service {
    int getSupportedColorSetting(GetSupportedColorSettingCallback result);
}
