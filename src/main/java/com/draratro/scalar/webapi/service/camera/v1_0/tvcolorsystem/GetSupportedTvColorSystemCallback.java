/*
 * Callback contract whose single returnCb delivers the supported TV color system answer packed in
 * one TvColorSystemSupportedParams object rather than separate arguments.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemSupportedParams;

/**
 * Receives the result of getSupportedTvColorSystem.
 */
public interface GetSupportedTvColorSystemCallback extends CallbackHandler {

    void returnCb(TvColorSystemSupportedParams tvColorSystemSupportedParams);
}
