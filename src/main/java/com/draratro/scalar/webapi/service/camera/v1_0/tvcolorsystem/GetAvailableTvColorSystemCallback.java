/*
 * Callback contract whose single returnCb delivers the available TV color system answer packed in
 * one TvColorSystemAvailableParams object rather than separate arguments.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemAvailableParams;

/**
 * Receives the result of getAvailableTvColorSystem.
 */
public interface GetAvailableTvColorSystemCallback extends CallbackHandler {

    void returnCb(TvColorSystemAvailableParams tvColorSystemAvailableParams);
}
