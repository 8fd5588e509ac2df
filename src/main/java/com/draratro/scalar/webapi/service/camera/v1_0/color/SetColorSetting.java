/*
 * Unlike the color getters, this service also takes a ColorSettingParams value alongside its
 * SetColorSettingCallback, and returns an int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.color;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingParams;

public interface SetColorSetting extends Service {
    int setColorSetting(ColorSettingParams source, SetColorSettingCallback result);
}
