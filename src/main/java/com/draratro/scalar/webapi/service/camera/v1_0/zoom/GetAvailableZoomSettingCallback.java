/*
 * Callback contract whose single returnCb delivers the available zoom setting answer packed in one
 * ZoomSettingAvailableParams object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.zoom;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingAvailableParams;

/**
 * Receives the result of getAvailableZoomSetting.
 */
public interface GetAvailableZoomSettingCallback extends CallbackHandler {

    void returnCb(ZoomSettingAvailableParams zoomSettingAvailableParams);
}
