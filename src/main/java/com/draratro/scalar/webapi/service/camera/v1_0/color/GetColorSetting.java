/*
 * Service whose only method takes a GetColorSettingCallback and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.color;

import com.draratro.mexi.webapi.Service;

public interface GetColorSetting extends Service {
    int getColorSetting(GetColorSettingCallback result);
}
