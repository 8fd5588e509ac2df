/*
 * Callback contract whose returnCb delivers the current zoom setting as a single ZoomSettingParams
 * object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.zoom;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingParams;

/**
 * Receives the result of getZoomSetting.
 */
public interface GetZoomSettingCallback extends CallbackHandler {

    void returnCb(ZoomSettingParams zoomSettingParams);
}
