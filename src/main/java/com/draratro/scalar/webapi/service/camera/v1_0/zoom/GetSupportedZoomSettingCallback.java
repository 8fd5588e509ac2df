/*
 * Callback contract whose single returnCb delivers the supported zoom setting answer packed in one
 * ZoomSettingSupportedParams object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.zoom;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingSupportedParams;

/**
 * Receives the result of getSupportedZoomSetting.
 */
public interface GetSupportedZoomSettingCallback extends CallbackHandler {

    void returnCb(ZoomSettingSupportedParams zoomSettingSupportedParams);
}
